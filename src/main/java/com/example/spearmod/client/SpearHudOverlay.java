/*
 * HUD overlay that draws a green countdown near the bottom centre of the screen while the local
 * player holds a spear in stance. The spear is taken from the main hand first, then from the off
 * hand. Its remaining stance time is read from SpearItem and shown in whole seconds.
 */
package com.example.spearmod.client;

import com.example.spearmod.item.SpearItem;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class SpearHudOverlay implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null) return;

        ItemStack mainHandItem = player.m_21205_();
        ItemStack offHandItem = player.m_21206_();
        SpearItem spear = null;

        if (mainHandItem.m_41720_() instanceof SpearItem) {
            spear = (SpearItem) mainHandItem.m_41720_();
        } else if (offHandItem.m_41720_() instanceof SpearItem) {
            spear = (SpearItem) offHandItem.m_41720_();
        }

        if (spear != null && spear.isInSpearStance(player)) {
            // The text starts 50 pixels left of the horizontal centre and 65 pixels above the
            // bottom edge.
            int x = screenWidth / 2 - 50;
            int y = screenHeight - 65;

            RenderSystem.enableBlend();
            int remainingTime = spear.getRemainingStanceTime(player);
            // Converts ticks to seconds, rounding up by 20 ticks per second: 1 tick shows 1, 40
            // ticks show 2, 41 show 3, and 0 shows 0.
            int seconds = (remainingTime + 19) / 20;
            String text = "持矛状态激活: " + seconds + "秒";

            guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0x00FF00, true);
            RenderSystem.disableBlend();
        }
    }
}
