/*
 * Sets up the mod's single network channel and sends spear stance state from the server to one
 * player. register() assigns message ids in call order starting at 0, so both sides need the same
 * registration order. syncSpearStance does nothing unless it is given a ServerPlayer.
 */
package com.example.spearmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

// Network channel for the mod
public class SpearPacketHandler {
    
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client and server checks both compare against the same string, so the two sides connect
     * only when each reports protocol "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        ResourceLocation.fromNamespaceAndPath("spearmod", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );
    
    public static void register() {
        int id = 0;
        INSTANCE.registerMessage(id++, SpearStancePacket.class, SpearStancePacket::encode, SpearStancePacket::decode,
            SpearStancePacket::handle);
    }
    
    public static void syncSpearStance(Player player, boolean inStance) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Sends the player's own m_19879_() and the stance flag only to that same player.
            INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SpearStancePacket(player.m_19879_(), inStance));
        }
    }
}
