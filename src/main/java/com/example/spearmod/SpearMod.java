/*
 * Entry point of the mod: the constructor attaches the item and enchantment registers to the mod
 * event bus and sets up the packet channel. proxy is picked once, by dist, when the class loads,
 * and it later serves SpearStancePacket's player lookup.
 */
package com.example.spearmod;

import com.example.spearmod.init.EnchantmentInit;
import com.example.spearmod.init.ItemInit;
import com.example.spearmod.network.SpearPacketHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("spearmod")
public class SpearMod {
    /**
     * ClientProxy on the client, CommonProxy on a dedicated server.
     */
    public static final CommonProxy proxy = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public SpearMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemInit.ITEMS.register(modEventBus);
        EnchantmentInit.ENCHANTMENTS.register(modEventBus);
        SpearPacketHandler.register();
    }
}
