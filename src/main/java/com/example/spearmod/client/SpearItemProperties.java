/*
 * During client setup, registers a spear_stance item property on each of the six spear items, so
 * their models can switch on it. The property is 1.0 when the stack is held by a player whose
 * spear reports isInSpearStanceClient, and 0.0 for any other holder or none.
 */
package com.example.spearmod.client;

import com.example.spearmod.init.ItemInit;
import com.example.spearmod.item.SpearItem;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "spearmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpearItemProperties {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred through enqueueWork so the registration runs on the main thread instead of
        // during the parallel setup dispatch.
        event.enqueueWork(() -> {
            registerSpearProperties();
        });
    }

    private static void registerSpearProperties() {
        for (Item item : List.of(ItemInit.WOODEN_SPEAR.get(), ItemInit.STONE_SPEAR.get(), ItemInit.IRON_SPEAR.get(),
                ItemInit.GOLDEN_SPEAR.get(), ItemInit.DIAMOND_SPEAR.get(), ItemInit.NETHERITE_SPEAR.get())) {
            // The cast requires every listed item to be a SpearItem; any other item would throw
            // ClassCastException here.
            SpearItem spear = (SpearItem) item;
            ItemProperties.m_174570_(spear, ResourceLocation.fromNamespaceAndPath("spearmod", "spear_stance"),
                (stack, level, entity, seed) -> entity instanceof Player player && spear.isInSpearStanceClient(player) ? 1.0F : 0.0F);
        }
    }

}
