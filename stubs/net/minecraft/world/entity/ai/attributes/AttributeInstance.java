// Stand-in for Minecraft's AttributeInstance: an entity's attribute with its modifiers by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) {
        base = attribute.defaultValue;
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public double getValue() {
        double value = base;
        // Every modifier multiplies here, whatever its operation, while Minecraft applies
        // additions and base multipliers before total multipliers.
        for (AttributeModifier modifier : modifiers.values()) {
            value *= 1.0 + modifier.amount();
        }
        return value;
    }
}
