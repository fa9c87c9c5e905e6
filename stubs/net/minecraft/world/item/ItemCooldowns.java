// Stand-in for Minecraft's ItemCooldowns: cooldowns per item, counted in the level's game ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.Level;

public class ItemCooldowns {
    private final Level level;
    private final Map<Item, long[]> cooldowns = new HashMap<>();

    public ItemCooldowns(Level level) {
        this.level = level;
    }

    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    public void m_41524_(Item item, int ticks) {
        // Start and end are read from the level's game time here, while Minecraft's cooldowns keep
        // a tick count of their own.
        cooldowns.put(item, new long[] {level.m_46467_(), level.m_46467_() + ticks});
    }

    public float m_41521_(Item item, float partialTick) {
        long[] cooldown = cooldowns.get(item);
        if (cooldown == null) return 0.0F;
        float left = (cooldown[1] - level.m_46467_() - partialTick) / (cooldown[1] - cooldown[0]);
        return Math.max(0.0F, Math.min(left, 1.0F));
    }
}
