// Stand-in for Minecraft's Attributes: movement speed, at the players' base of 0.1.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(0.1);
}
