// Stand-in for Minecraft's SoundEvent: a sound, named by its field in SoundEvents.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
