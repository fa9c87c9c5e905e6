// The example: does the host's part. It loads the mod through the stand-in loader and plays one spear stance in a server world.
import com.example.spearmod.init.ItemInit;
import com.example.spearmod.item.SpearItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod before anything else, so the spear registered by ItemInit exists when
 * IRON_SPEAR.get() is read below.
 */
public class SpearExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // Looking along +X puts the mob at x 2.5 inside the strike box, which spans x -0.25 to
        // 5.25 in StanceTest. The mob at -2.5 stays outside it even with its 0.3 half-width.
        player.aim(1, 0, 0);
        ItemStack spear = new ItemStack(ItemInit.IRON_SPEAR.get());
        player.m_21008_(InteractionHand.MAIN_HAND, spear);
        LivingEntity ahead = new LivingEntity(level);
        ahead.m_6034_(2.5, 0, 0);
        LivingEntity behind = new LivingEntity(level);
        behind.m_6034_(-2.5, 0, 0);

        // Java evaluates the arguments left to right, so useItem's opening strike has already
        // landed when the health and spear damage are read.
        System.out.printf("right-click: %s; mob ahead %.1f health, spear damage taken %d%n",
            player.useItem(InteractionHand.MAIN_HAND).result(), ahead.m_21223_(), spear.m_41773_());
        float health = ahead.m_21223_();
        // Each level tick advances the stance. The loop only ends once the stance clears the
        // spear_stance flag.
        while (player.getPersistentData().m_128471_("spear_stance")) {
            level.tick();
            // Prints only on ticks where a strike changed the mob's health.
            if (ahead.m_21223_() != health) {
                health = ahead.m_21223_();
                System.out.printf("tick %d: mob ahead %.1f health, spear damage taken %d%n", level.m_46467_(), health, spear.m_41773_());
            }
        }
        System.out.printf("stance ended at tick %d%n", level.m_46467_());
        System.out.printf("mob ahead: %.1f health; mob behind: %.1f health%n", ahead.m_21223_(), behind.m_21223_());
        System.out.printf("spear damage taken: %d of %d%n", spear.m_41773_(), spear.m_41776_());
        System.out.printf("cooldown left: %d ticks%n", ((SpearItem) spear.m_41720_()).getRemainingCooldown(player));
    }
}
