// Stand-in for Minecraft's ChatFormatting: the colours that the mod's text uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_GRAY, YELLOW, GREEN, BLUE, AQUA, DARK_AQUA, LIGHT_PURPLE, DARK_PURPLE, GOLD, DARK_GREEN
}
