/*
 * Checks the client side of the spear: tooltip text, the stance overlay, the hand pose animation,
 * the field-of-view change, the item model property and assets, and the stance packet from server
 * to client. JUnit makes a new instance for each test, so the fields put a fresh client world and
 * player into the shared Minecraft instance first. clientTicks posts the START and END client tick
 * events around a world tick. hud, handPose and fov render or post once and return what the
 * handlers left behind.
 */
package com.example.spearmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.spearmod.client.SpearClientEvents;
import com.example.spearmod.init.EnchantmentInit;
import com.example.spearmod.init.ItemInit;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

// The client's player, in a new client world, holds an iron spear.
class ClientTest {
    final LocalPlayer player = Game.client();
    final ItemStack spear = Game.hold(player, InteractionHand.MAIN_HAND, ItemInit.IRON_SPEAR.get());

    void clientTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Minecraft.m_91087_().tick();
        }
    }

    GuiGraphics hud() {
        GuiGraphics graphics = new GuiGraphics();
        // Renders the overlay the loader registered under spear_stance at partial tick 0 on a 320
        // by 240 screen, recording every string drawn.
        ModLoader.OVERLAYS.get("spear_stance").render(new ForgeGui(), graphics, 0, 320, 240);
        return graphics;
    }

    Matrix4f handPose(InteractionHand hand, ItemStack stack) {
        PoseStack poseStack = new PoseStack();
        // A handler that leaves the pose alone yields the identity matrix, as with an empty off
        // hand.
        MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, stack, poseStack));
        return poseStack.pose;
    }

    /**
     * Progress p runs from 0 to 1, and sideways is 1 for the main hand and -1 for the off hand,
     * which mirrors the turn. At p 0.1 this gives a lift of 0.05, a pull of 0.115, -6.5 degrees
     * about X and 1 degree about Y.
     */
    static Matrix4f expectedPose(float progress, float sideways) {
        return new Matrix4f().translate(0, 0.5F * progress, -1.15F * progress)
            .rotateX((float) Math.toRadians(-65 * progress)).rotateY((float) Math.toRadians(sideways * 10 * progress));
    }

    float fov() {
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(1.0F);
        // Handlers lower the 1.0 starting modifier, to 0.95 in the stance.
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewFovModifier();
    }

    @Test
    void tooltipReadsAsTextWithLinesForEachEnchantment() {
        List<Component> plain = new ArrayList<>();
        spear.m_41720_().m_7373_(spear, player.m_9236_(), plain, null);
        spear.m_41663_(EnchantmentInit.DASH.get(), 2);
        spear.m_41663_(EnchantmentInit.STANCE_DURATION.get(), 1);
        spear.m_41663_(EnchantmentInit.STANCE_SPEED.get(), 2);
        List<Component> enchanted = new ArrayList<>();
        spear.m_41720_().m_7373_(spear, player.m_9236_(), enchanted, null);

        List<String> lines = enchanted.stream().map(Component::getString).toList();
        // The three enchantments add six lines beyond the unenchanted tooltip. The plain list is
        // taken from the same stack before it is enchanted.
        assertEquals(plain.size() + 6, lines.size());
        assertTrue(lines.contains("Stance Duration 1") && lines.contains("Stance Speed 2"));
        assertTrue(lines.stream().noneMatch(line -> line.contains("spearmod.")), lines::toString);
        for (String key : List.of("item.spearmod.iron_spear", "enchantment.spearmod.dash", "enchantment.spearmod.stance_speed")) {
            // Language returns the key itself when a translation is missing, so each key must
            // resolve to different text.
            assertNotEquals(key, Component.m_237115_(key).getString());
        }
    }

    @Test
    void hudShowsSecondsLeftOnlyInTheStance() {
        assertTrue(hud().drawn.isEmpty());
        player.useItem(InteractionHand.MAIN_HAND);
        // 21 client ticks after entering the stance, the overlay draws a single green line with
        // the count 3.
        clientTicks(21);
        assertEquals(List.of(new GuiGraphics.Text("持矛状态激活: 3秒", 110, 175, 0x00FF00)), hud().drawn);
    }

    @Test
    void poseStepsInAndOutAndMovesOnlySpearHands() {
        clientTicks(10);
        assertFalse(SpearClientEvents.isInSpearStanceAnimation());
        player.useItem(InteractionHand.MAIN_HAND);
        clientTicks(1);
        // The animation advances 0.1 per client tick: one tick after use the progress is 0.1, and
        // after 13 ticks it is held at 1.
        assertTrue(expectedPose(0.1F, 1).equals(handPose(InteractionHand.MAIN_HAND, spear), 1e-5F));
        clientTicks(12);
        assertTrue(expectedPose(1, 1).equals(handPose(InteractionHand.MAIN_HAND, spear), 1e-5F));
        assertTrue(expectedPose(1, -1).equals(handPose(InteractionHand.OFF_HAND, spear), 1e-5F));
        assertEquals(new Matrix4f(), handPose(InteractionHand.OFF_HAND, ItemStack.EMPTY));

        player.leftClickEmpty();
        // Stepping back also moves 0.1 per tick, so from 1 the animation is still running after 9
        // ticks and done on the 10th.
        clientTicks(9);
        assertTrue(SpearClientEvents.isInSpearStanceAnimation());
        clientTicks(1);
        assertFalse(SpearClientEvents.isInSpearStanceAnimation());
    }

    @Test
    void viewNarrowsOnlyWithAMainHandSpearInTheStance() {
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(0.95F, fov(), 1e-6);
        // Moving the spear to the off hand restores 1.0 without ending the stance.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.m_21008_(InteractionHand.OFF_HAND, spear);
        assertEquals(1.0F, fov());
        assertTrue(Game.inStance(player));
    }

    @Test
    void spearStancePropertyReadsTheFlagWithoutEndingAnExpiredStance() {
        for (String name : LoadingTest.SPEARS) {
            assertNotNull(ItemProperties.PROPERTIES.get(ForgeRegistries.ITEMS.getValue(LoadingTest.id(name))).get(LoadingTest.id("spear_stance")), name);
        }
        ClampedItemPropertyFunction property = ItemProperties.PROPERTIES.get(spear.m_41720_()).get(LoadingTest.id("spear_stance"));
        assertEquals(0.0F, property.call(spear, null, player, 0));
        Game.tick(player, 100);
        // The flag is set directly 100 ticks in, with no use and no recorded start. Reading the
        // property must return 1 and must neither clear the flag nor start a cooldown.
        player.getPersistentData().m_128379_("spear_stance", true);
        assertEquals(1.0F, property.call(spear, null, player, 0));
        assertTrue(Game.inStance(player));
        assertFalse(player.m_36335_().m_41519_(spear.m_41720_()));
        // A mob carries no flag, so it reads 0.
        assertEquals(0.0F, property.call(spear, null, Game.mob(player, 0, 0, 0), 0));
    }

    @Test
    void eachSpearHasAHandheldModelAndATexture() throws Exception {
        for (String name : LoadingTest.SPEARS) {
            try (InputStream model = getClass().getResourceAsStream("/assets/spearmod/models/item/" + name + ".json")) {
                JsonObject json = JsonParser.parseString(new String(model.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals("item/handheld", json.get("parent").getAsString());
                assertEquals("spearmod:item/" + name, json.getAsJsonObject("textures").get("layer0").getAsString());
            }
            assertNotNull(getClass().getResource("/assets/spearmod/textures/item/" + name + ".png"), name);
        }
    }

    @Test
    void stanceEndedOnTheServerReachesTheClient() {
        ServerPlayer server = Game.server();
        // Giving the client player the server player's m_19879_ value through m_20234_ lets the
        // packet's player id find it.
        player.m_20234_(server.m_19879_());
        Game.hold(server, InteractionHand.MAIN_HAND, ItemInit.IRON_SPEAR.get());
        LivingEntity mob = Game.mob(server, 2, 0, 0);
        player.useItem(InteractionHand.MAIN_HAND);
        server.useItem(InteractionHand.MAIN_HAND);
        assertTrue(Game.inStance(player) && Game.inStance(server));

        // Attacking ends the server's stance. The client flag and the HUD are checked right after,
        // with no ticks in between.
        server.attack(mob);
        assertFalse(Game.inStance(player));
        assertTrue(hud().drawn.isEmpty());
    }
}
