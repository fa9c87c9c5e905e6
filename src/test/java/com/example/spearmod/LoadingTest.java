/*
 * Checks what loading the mod registers: six spear items, three enchantments, the stance overlay
 * and a client-only event subscriber. It also checks the fixed stats: per-tier durability, damage
 * and tool actions, and which items each enchantment accepts with its levels and costs. The stat
 * arrays are indexed in step with SPEARS, so reordering either one breaks the pairing.
 */
package com.example.spearmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.spearmod.client.ClientHandler;
import com.example.spearmod.init.EnchantmentInit;
import com.example.spearmod.init.ItemInit;
import com.example.spearmod.item.SpearItem;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Ordered by tier from wooden to netherite. Index 5, netherite, is the only fire-resistant
     * spear.
     */
    static final List<String> SPEARS = List.of("wooden_spear", "stone_spear", "iron_spear", "golden_spear", "diamond_spear", "netherite_spear");
    final Player player = Game.server();

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("spearmod", path);
    }

    @Test
    void loaderRegistersSpearsEnchantmentsOverlayAndHandlers() {
        for (String name : SPEARS) {
            assertInstanceOf(SpearItem.class, ForgeRegistries.ITEMS.getValue(id(name)), name);
        }
        for (String name : List.of("dash", "stance_duration", "stance_speed")) {
            assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(id(name)), name);
        }
        assertNotNull(ModLoader.OVERLAYS.get("spear_stance"));
        assertArrayEquals(new Dist[] {Dist.CLIENT}, ClientHandler.class.getAnnotation(Mod.EventBusSubscriber.class).value());

        // The stance flag is set directly and a plain item is in hand. A RightClickItem posted
        // straight to the Forge bus must clear the flag, although no stance was entered through a
        // spear.
        player.getPersistentData().m_128379_("spear_stance", true);
        Game.hold(player, InteractionHand.MAIN_HAND, new Item(new Item.Properties()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertFalse(Game.inStance(player));
    }

    @Test
    void spearStatsFollowTheirTier() {
        // Durabilities match the vanilla tier uses in SPEARS order. The damage values are the
        // spear's own, so gold at 2 ranks above wood at 1.
        int[] durability = {59, 131, 250, 32, 1561, 2031};
        float[] damage = {1, 2, 3, 2, 4, 5};
        for (int i = 0; i < SPEARS.size(); i++) {
            SpearItem spear = (SpearItem) ForgeRegistries.ITEMS.getValue(id(SPEARS.get(i)));
            ItemStack stack = new ItemStack(spear);
            assertEquals(durability[i], stack.m_41776_());
            assertEquals(1, spear.properties.stackSize);
            assertEquals(i == 5, spear.properties.fireResistant);
            assertEquals(damage[i], spear.getAttackDamage());
            // Spears keep the sword sweep action but lack sword_dig, which Forge swords also have.
            assertTrue(spear.canPerformAction(stack, ToolActions.SWORD_SWEEP));
            assertFalse(spear.canPerformAction(stack, ToolAction.get("sword_dig")));
        }
    }

    @Test
    void enchantmentsTakeOnlySpearsAtTheirLevelsAndCosts() {
        ItemStack spear = new ItemStack(ItemInit.IRON_SPEAR.get());
        ItemStack sword = new ItemStack(new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
        List<Enchantment> enchantments = List.of(EnchantmentInit.DASH.get(), EnchantmentInit.STANCE_DURATION.get(), EnchantmentInit.STANCE_SPEED.get());
        int[] maxLevel = {3, 3, 2};
        int[] minCost = {21, 21, 20};
        int[] maxCost = {36, 41, 45};
        for (int i = 0; i < 3; i++) {
            Enchantment enchantment = enchantments.get(i);
            assertTrue(enchantment.m_6081_(spear) && enchantment.canApplyAtEnchantingTable(spear));
            // An iron SwordItem is the control: none of the three enchantments may take it by
            // either check.
            assertFalse(enchantment.m_6081_(sword) || enchantment.canApplyAtEnchantingTable(sword));
            assertEquals(maxLevel[i], enchantment.m_6586_());
            // Costs are read at each maximum level. The gap from minimum to maximum cost is 15, 20
            // and 25.
            assertEquals(minCost[i], enchantment.m_6183_(maxLevel[i]));
            assertEquals(maxCost[i], enchantment.m_6175_(maxLevel[i]));
        }
    }
}
