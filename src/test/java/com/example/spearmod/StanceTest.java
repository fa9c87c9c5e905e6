/*
 * Exercises the server-side spear for a fresh player facing +X: entering the stance, its strikes,
 * warning and expiry, the dash that the Dash enchantment gives a click, the ways a stance ends,
 * and the shape of the strike boxes. Tests act through useItem, attack, leftClickEmpty and world
 * ticks. They read the results from mob health, spear damage, the stance tags, sounds, cooldowns
 * and the speed attribute.
 */
package com.example.spearmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.spearmod.init.EnchantmentInit;
import com.example.spearmod.init.ItemInit;
import com.example.spearmod.item.SpearItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

// A server world; the player looks along +X and holds an iron spear (base damage 3).
class StanceTest {
    final Player player = Game.server();
    final Level level = player.m_9236_();
    final ItemStack spear = Game.hold(player, InteractionHand.MAIN_HAND, ItemInit.IRON_SPEAR.get());
    final SpearItem item = (SpearItem) spear.m_41720_();

    InteractionResult use() {
        return player.useItem(InteractionHand.MAIN_HAND).result();
    }

    double speed() {
        return player.m_21051_(Attributes.f_22279_).getValue();
    }

    @Test
    void rightClickEntersStanceWithAnOpeningStrikeAhead() {
        spear.m_41663_(EnchantmentInit.STANCE_SPEED.get(), 2);
        LivingEntity ahead = Game.mob(player, 2, 0, 0);
        LivingEntity behind = Game.mob(player, -3, 0, 0);
        // One world tick comes first, so the stance start stored on use is 1 rather than 0.
        level.tick();

        assertEquals(InteractionResult.CONSUME, use());
        assertTrue(Game.inStance(player));
        assertEquals(1, player.getPersistentData().m_128454_("spear_stance_start"));
        assertTrue(level.sounds.contains(SoundEvents.f_11677_));
        // The opening strike deals the iron spear's 3 times 1.3, leaving 16.1. The mob at -3 is
        // behind the look and untouched.
        assertEquals(20 - 3 * 1.3F, ahead.m_21223_(), 1e-4);
        assertEquals(20, behind.m_21223_());
        assertEquals(1, spear.m_41773_());
        // Stance Speed 2 lifts the speed attribute from 0.1 to 0.12 while in the stance.
        assertEquals(0.1 * 1.2, speed(), 1e-9);

        Player alone = Game.server();
        ItemStack unused = Game.hold(alone, InteractionHand.MAIN_HAND, ItemInit.IRON_SPEAR.get());
        alone.useItem(InteractionHand.MAIN_HAND);
        // With nothing struck, entering the stance costs no durability.
        assertEquals(0, unused.m_41773_());
    }

    @Test
    void useFailsOnCooldownWhenWornOrAlreadyInStance() {
        player.m_36335_().m_41524_(item, 10);
        assertEquals(InteractionResult.FAIL, use());
        assertFalse(Game.inStance(player));

        Game.tick(player, 10);
        // With one point of durability left the spear refuses and shows the low-durability
        // message. With two points left it enters the stance.
        spear.m_41721_(spear.m_41776_() - 1);
        assertEquals(InteractionResult.FAIL, use());
        assertEquals(Component.m_237115_("spearmod.tooltip.low_durability").getString(), player.shown.get(0).getString());

        spear.m_41721_(spear.m_41776_() - 2);
        assertEquals(InteractionResult.CONSUME, use());
        level.tick();
        assertEquals(InteractionResult.FAIL, use());
        // Clicking again mid-stance fails and keeps the start stored at use, 10 ticks in.
        assertEquals(10, player.getPersistentData().m_128454_("spear_stance_start"));
    }

    @Test
    void strikesEveryFourTicksThenWarnsAndExpires() {
        spear.m_41663_(EnchantmentInit.STANCE_DURATION.get(), 1);
        spear.m_41663_(EnchantmentInit.STANCE_SPEED.get(), 2);
        LivingEntity mob = Game.mob(player, 2, 0, 0);
        level.tick();
        use();

        // Later strikes come every four ticks: none by tick 3, then one on tick 4. That strike
        // deals a plain 3 with no 1.3 factor, so health is 20 - 3.9 - 3 = 13.1.
        Game.tick(player, 3);
        assertEquals(1, spear.m_41773_());
        level.tick();
        assertEquals(2, spear.m_41773_());
        assertEquals(20 - 3.9F - 3, mob.m_21223_(), 1e-4);

        Game.tick(player, 75);
        // Counting from use, the warning sound first plays on tick 80 and the stance ends on tick
        // 101, with Stance Duration 1.
        assertFalse(level.sounds.contains(SoundEvents.f_11685_));
        level.tick();
        assertTrue(level.sounds.contains(SoundEvents.f_11685_));

        Game.tick(player, 20);
        assertTrue(Game.inStance(player));
        level.tick();
        assertFalse(Game.inStance(player));
        assertTrue(level.sounds.contains(SoundEvents.f_11678_));
        assertEquals(0.1, speed(), 1e-9);
        assertEquals(60, item.getRemainingCooldown(player));
        Game.tick(player, 60);
        assertFalse(player.m_36335_().m_41519_(item));
    }

    @Test
    void dashLungesAlongTheLookAndStrikesItsPath() {
        spear.m_41663_(EnchantmentInit.DASH.get(), 2);
        LivingEntity mob = Game.mob(player, 3, 0, 0);

        assertEquals(InteractionResult.SUCCESS, use());
        // Dash 2 sets the player's x velocity to 1.8 + 2 × 0.4 = 2.6 and hits the mob 3 blocks
        // ahead for 3 × 1.7 = 5.1. It pushes the mob 1.5 + 2 × 0.3 = 2.1 along x and 0.3 up, and
        // no stance is entered.
        assertEquals(1.8 + 2 * 0.4, player.m_20184_().f_82479_, 1e-9);
        assertTrue(player.f_19864_);
        assertEquals(20 - 3 * 1.7F, mob.m_21223_(), 1e-4);
        assertEquals(1.5 + 2 * 0.3, mob.m_20184_().f_82479_, 1e-9);
        assertEquals(0.3, mob.m_20184_().f_82480_, 1e-9);
        assertEquals(1, spear.m_41773_());
        assertFalse(Game.inStance(player));

        Game.tick(player, 19);
        // The dash cooldown here is 20 ticks: a use after 19 ticks still fails, and one after the
        // 20th succeeds.
        assertEquals(InteractionResult.FAIL, use());
        level.tick();
        mob.m_6034_(0, 0, 50);
        assertEquals(InteractionResult.SUCCESS, use());
        // With the mob moved 50 blocks aside, the second dash hits nothing yet still costs a point
        // of durability, unlike an empty stance entry.
        assertEquals(2, spear.m_41773_());
        assertEquals(20 - 3 * 1.7F, mob.m_21223_(), 1e-4);
    }

    @Test
    void nonSpearClickLeftClickOrHitEndsTheStance() {
        spear.m_41663_(EnchantmentInit.STANCE_SPEED.get(), 1);
        Game.hold(player, InteractionHand.OFF_HAND, new Item(new Item.Properties()));
        LivingEntity mob = Game.mob(player, 0, 0, 10);
        List<Runnable> cancels = List.of(() -> player.useItem(InteractionHand.OFF_HAND), player::leftClickEmpty, () -> player.attack(mob));
        for (Runnable cancel : cancels) {
            // Each round waits out the previous cancel's 60-tick cooldown. The mob at z 10 lies
            // outside the strike box, so the opening strike misses it.
            Game.tick(player, 60);
            assertEquals(InteractionResult.CONSUME, use());
            cancel.run();
            assertFalse(Game.inStance(player));
            assertEquals(60, item.getRemainingCooldown(player));
            assertEquals(0.1, speed(), 1e-9);
        }
    }

    // The opening strike's damage on a mob 2 blocks ahead, with the player moving at that velocity.
    static float openingStrike(double x, double y, double z) {
        Player mover = Game.server();
        Game.hold(mover, InteractionHand.MAIN_HAND, ItemInit.IRON_SPEAR.get());
        LivingEntity mob = Game.mob(mover, 2, 0, 0);
        mover.m_20334_(x, y, z);
        mover.useItem(InteractionHand.MAIN_HAND);
        // The mob starts at 20 health, so this is the damage taken.
        return 20 - mob.m_21223_();
    }

    @Test
    void speedBonusGetsForwardFactorAboveDot03AndVerticalAbove02() {
        // 3 * 1.3 from the base, plus 3 * 8 * speed from moving.
        assertEquals(3.9F + 7.2F * 1.6F, openingStrike(0.3, 0, 0), 1e-3);
        // Moving along the look, the speed part is multiplied by 1.6, and at a cosine of 0.35 by
        // 1.21; both equal 1 + 0.6 × cosine. At a cosine of 0.25, below 0.3, it gets no factor.
        assertEquals(3.9F + 7.2F * 1.21F, openingStrike(0.3 * 0.35, 0, 0.3 * Math.sqrt(1 - 0.35 * 0.35)), 1e-3);
        assertEquals(3.9F + 7.2F, openingStrike(0.3 * 0.25, 0, 0.3 * Math.sqrt(1 - 0.25 * 0.25)), 1e-3);
        // Falling at 0.25 gives 3 × 8 × 0.25 = 6, scaled by 1.3. Rising at 0.15, under 0.2, gives
        // 3.6 unscaled.
        assertEquals(3.9F + 6.0F * 1.3F, openingStrike(0, -0.25, 0), 1e-3);
        assertEquals(3.9F + 3.6F, openingStrike(0, 0.15, 0), 1e-3);
    }

    @Test
    void strikeBoxIsPaddedAroundTheOneToFourBlockReach() {
        // Facing +X from the origin the box spans x -0.25 to 5.25, y -1 to 1 and z -1.25 to 1.25; a mob is 0.6 wide.
        List<LivingEntity> hit = List.of(Game.mob(player, 5.5, 0, 0), Game.mob(player, -0.5, 0, 0), Game.mob(player, 3, 0, 1.5), Game.mob(player, 3, 0.9, 0));
        List<LivingEntity> missed = List.of(Game.mob(player, 5.6, 0, 0), Game.mob(player, -0.6, 0, 0), Game.mob(player, 3, 0, 1.6), Game.mob(player, 3, 1.1, 0));
        // Half a mob's 0.6 width decides each edge. At x 5.5 the mob reaches in to 5.2, but at 5.6
        // only to 5.3, past 5.25. The same holds for -0.5 against -0.6, z 1.5 against 1.6, and
        // feet at y 0.9 against 1.1.
        use();
        hit.forEach(mob -> assertTrue(mob.m_21223_() < 20));
        missed.forEach(mob -> assertEquals(20, mob.m_21223_()));
    }

    @Test
    void dashPathReachesHalfItsRadiusPastEitherEnd() {
        spear.m_41663_(EnchantmentInit.DASH.get(), 1);
        List<LivingEntity> hit = List.of(Game.mob(player, 7.4, 0, 0), Game.mob(player, -1.4, 0, 0));
        List<LivingEntity> missed = List.of(Game.mob(player, 7.7, 0, 0), Game.mob(player, -1.6, 0, 0));
        // Counting the 0.3 half-width, the Dash 1 path's front edge lies between x 7.1 and 7.4 and
        // its back edge between -1.3 and -1.1.
        use();
        hit.forEach(mob -> assertTrue(mob.m_21223_() < 20));
        missed.forEach(mob -> assertEquals(20, mob.m_21223_()));
    }
}
