// Stand-in for Minecraft's SoundSource: the sound channel that the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
