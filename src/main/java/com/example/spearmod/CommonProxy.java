/*
 * Default proxy whose player lookup always returns null; ClientProxy overrides it to resolve real
 * entities.
 */
package com.example.spearmod;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CommonProxy {
    @OnlyIn(Dist.CLIENT)
    public Player getPlayerById(int id) {
        return null;
    }
}
