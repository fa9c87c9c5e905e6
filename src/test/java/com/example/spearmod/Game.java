package com.example.spearmod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// Test helper: loads the mod once through the stand-in loader, and sets up players, mobs and stacks.
final class Game {
    static {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // A player in a new server world, looking along +X.
    static ServerPlayer server() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.aim(1, 0, 0);
        return player;
    }

    // The client's player in a new client world, looking along +X.
    static LocalPlayer client() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
        minecraft.f_91074_.aim(1, 0, 0);
        return minecraft.f_91074_;
    }

    static ItemStack hold(Player player, InteractionHand hand, Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(hand, stack);
        return stack;
    }

    static LivingEntity mob(Player player, double x, double y, double z) {
        LivingEntity mob = new LivingEntity(player.m_9236_());
        mob.m_6034_(x, y, z);
        return mob;
    }

    static void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.m_9236_().tick();
        }
    }

    static boolean inStance(Player player) {
        return player.getPersistentData().m_128471_("spear_stance");
    }
}
