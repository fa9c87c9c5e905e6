// Stand-in for Minecraft's SoundEvents: the sounds that the mod plays.
package net.minecraft.sounds;

/**
 * Each sound here is named by its own field name, not by a resource location as in Minecraft.
 */
public class SoundEvents {
    public static final SoundEvent f_11677_ = new SoundEvent("f_11677_");
    public static final SoundEvent f_11678_ = new SoundEvent("f_11678_");
    public static final SoundEvent f_11679_ = new SoundEvent("f_11679_");
    public static final SoundEvent f_11685_ = new SoundEvent("f_11685_");
    public static final SoundEvent f_11893_ = new SoundEvent("f_11893_");
    public static final SoundEvent f_12008_ = new SoundEvent("f_12008_");
    public static final SoundEvent f_12313_ = new SoundEvent("f_12313_");
    public static final SoundEvent f_12314_ = new SoundEvent("f_12314_");
    public static final SoundEvent f_12316_ = new SoundEvent("f_12316_");
    public static final SoundEvent f_12317_ = new SoundEvent("f_12317_");
}
