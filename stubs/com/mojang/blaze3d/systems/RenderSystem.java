// Stand-in for Minecraft's RenderSystem: there is no renderer here, so blending does nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
