// Stand-in for Minecraft's ParticleTypes: the particles that the mod adds.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123766_ = new ParticleOptions() {
    };
    public static final ParticleOptions f_123797_ = new ParticleOptions() {
    };
}
