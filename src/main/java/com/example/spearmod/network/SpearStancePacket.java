/*
 * Carries a player's entity id and stance flag. encode writes the int and then the boolean, and
 * decode must read them back in that same order. handle copies the flag into the player's
 * spear_stance tag on the main thread, where the client's HUD and hand pose read it.
 */
package com.example.spearmod.network;

import com.example.spearmod.SpearMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

// Tells a client that its player's spear stance started or ended
public record SpearStancePacket(int playerId, boolean inStance) {

    public static void encode(SpearStancePacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.playerId);
        buf.writeBoolean(packet.inStance);
    }

    public static SpearStancePacket decode(FriendlyByteBuf buf) {
        return new SpearStancePacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(SpearStancePacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Player player = SpearMod.proxy.getPlayerById(packet.playerId);
            // An id the proxy can't resolve drops the update.
            if (player != null) {
                player.getPersistentData().m_128379_("spear_stance", packet.inStance);
            }
        });
        context.get().setPacketHandled(true);
    }
}
