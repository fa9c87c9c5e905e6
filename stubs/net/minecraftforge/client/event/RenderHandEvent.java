// Stand-in for Forge's RenderHandEvent: one hand about to be drawn in first person.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's, this event cannot be cancelled and has no partial tick.
 */
public class RenderHandEvent {
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final PoseStack poseStack;

    public RenderHandEvent(InteractionHand hand, ItemStack itemStack, PoseStack poseStack) {
        this.hand = hand;
        this.itemStack = itemStack;
        this.poseStack = poseStack;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
