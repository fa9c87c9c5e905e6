/*
 * Client-side override that resolves a numeric entity id through the Minecraft client instance,
 * returning the entity only when it is a Player, otherwise null.
 */
package com.example.spearmod;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientProxy extends CommonProxy {
    @Override
    public Player getPlayerById(int id) {
        return Minecraft.m_91087_().f_91073_.m_6815_(id) instanceof Player player ? player : null;
    }
}
