package com.example.spearmod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "spearmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpearItemProperties {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread, since client setup handlers may
        // run in parallel.
        event.enqueueWork(() -> {
            registerSpearProperties();
        });
    }

    private static void registerSpearProperties() {
    }

}
