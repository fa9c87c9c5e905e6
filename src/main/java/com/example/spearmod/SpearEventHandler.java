/*
 * Forge event listeners that drive spear behaviour on each player. After each player tick, the
 * held spear stack is passed to SpearItem.onPlayerTick. The main hand is preferred, so a spear in
 * both hands is ticked only once. Right-clicking with a non-spear item, or left-clicking empty
 * air, sets the spear_stance flag in the player's persistent data to false. The handler then asks
 * the main-hand spear, or failing that the off-hand spear, to end its stance. That flag is the
 * state these handlers share with SpearItem.
 */
package com.example.spearmod;

import com.example.spearmod.item.SpearItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spearmod")
public class SpearEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the spear is ticked once per player tick rather than
        // in both phases.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack mainHandItem = player.m_21205_();
        ItemStack offHandItem = player.m_21206_();

        // 检查主手或副手是否持有长矛
        if (mainHandItem.m_41720_() instanceof SpearItem spear) {
            spear.onPlayerTick(player, mainHandItem);
        } else if (offHandItem.m_41720_() instanceof SpearItem spear) {
            spear.onPlayerTick(player, offHandItem);
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Right-clicking with a spear itself leaves the stance untouched; only a different item
        // breaks it, and only when the flag is already true.
        if (player.getPersistentData().m_128471_("spear_stance") && !(heldItem.m_41720_() instanceof SpearItem)) {
            player.getPersistentData().m_128379_("spear_stance", false);

            // 结束持矛状态
            if (player.m_21205_().m_41720_() instanceof SpearItem spear) {
                spear.endSpearStance(player);
            } else if (player.m_21206_().m_41720_() instanceof SpearItem spear) {
                spear.endSpearStance(player);
            }
        }
    }

    @SubscribeEvent
    public static void onLeftClick(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        if (player.getPersistentData().m_128471_("spear_stance")) {
            player.getPersistentData().m_128379_("spear_stance", false);

            // 结束持矛状态
            if (player.m_21205_().m_41720_() instanceof SpearItem spear) {
                spear.endSpearStance(player);
            } else if (player.m_21206_().m_41720_() instanceof SpearItem spear) {
                spear.endSpearStance(player);
            }
        }
    }
}
