// Stand-in for Minecraft's LivingEntity: 20 health that hurt lowers, two hands and attributes.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public float m_21223_() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return health > 0.0F;
    }

    // No blocks stand in the way in this world.
    public boolean m_142582_(Entity entity) {
        return entity.m_9236_() == m_9236_();
    }

    // Tells watchers to show the break; the stack itself empties in ItemStack.m_41622_.
    public void m_21190_(InteractionHand hand) {
    }

    // The hand of an item being used over time; nothing here starts such a use, so it stays the main hand.
    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }
}
