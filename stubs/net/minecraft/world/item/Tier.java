// Stand-in for Minecraft's Tier: a tool material, here only its durability.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
}
