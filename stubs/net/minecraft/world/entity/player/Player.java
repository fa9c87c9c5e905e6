// Stand-in for Minecraft's Player: cooldowns, messages shown, and the host's part of its clicks and hits.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns;
    public final List<Component> shown = new ArrayList<>();

    public Player(Level level) {
        super(level);
        cooldowns = new ItemCooldowns(level);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Messages are only recorded here, not sent to a client, and the action-bar flag is
        // ignored.
        shown.add(message);
    }

    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand));
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_() == null ? null : stack.m_41720_().m_7203_(m_9236_(), this, hand);
    }

    public void leftClickEmpty() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(this));
    }

    // A hit deals a fist's 1 damage here; the held item is told of it.
    public void attack(LivingEntity target) {
        ItemStack stack = m_21205_();
        if (target.m_6469_(m_9236_().m_269111_().m_269075_(this), 1.0F) && stack.m_41720_() != null) {
            stack.m_41720_().m_7579_(stack, target, this);
        }
    }
}
