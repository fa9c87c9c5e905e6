/*
 * Implements a spear weapon with two modes picked on each use: a dash that launches the holder
 * along their look vector and hits entities near that line, and a timed stance during which the
 * holder repeatedly strikes a box in front of them. Stance state lives in the player's persistent
 * data as a spear_stance flag and a spear_stance_start stamp. startSpearStance writes both, and
 * isInSpearStance reads them and ends an expired stance as a side effect. onPlayerTick and the
 * progress and remaining-time getters all pass through that check. Stance length and the speed
 * modifier come from enchantments on any hand holding a SpearItem, while performSpearAttack scales
 * damage with the holder's current velocity.
 */
package com.example.spearmod.item;

import com.example.spearmod.init.EnchantmentInit;
import com.example.spearmod.network.SpearPacketHandler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * Extends SwordItem, but canPerformAction narrows the accepted tool actions to the sweep alone;
 * the constants below size the hit boxes, the stance timing and the dash.
 */
public class SpearItem extends SwordItem {
    /**
     * Stance strikes cover the stretch from 1 to 4 units along the look vector, padded by
     * RECTANGLE_WIDTH / 2 horizontally and RECTANGLE_HEIGHT / 2 vertically;
     * calculateExtendedRectangleArea builds that box.
     */
    private static final double ATTACK_RANGE_MIN = 1.0;
    private static final double ATTACK_RANGE_MAX = 4.0;
    private static final double RECTANGLE_WIDTH = 2.5;
    private static final double RECTANGLE_HEIGHT = 2.0;
    private static final double LEFT_CLICK_RANGE_MIN = 1.0;
    private static final double LEFT_CLICK_RANGE_MAX = 3.0;
    private static final double LEFT_CLICK_WIDTH = 1.5;
    private static final double LEFT_CLICK_HEIGHT = 1.5;

    /**
     * Keeps the constructor argument separately, so getAttackDamage returns it unchanged; every
     * spear and dash damage figure is derived from it.
     */
    private final int baseAttackDamage;
    /**
     * Base stance length, in the units of m_46467_(); getStanceDuration adds 20 for each
     * STANCE_DURATION enchantment level.
     */
    private static final int SPEAR_STANCE_DURATION = 80;
    /**
     * Passed to m_41524_ whenever a stance ends, and also the factor that getRemainingCooldown
     * multiplies by.
     */
    private static final int COOLDOWN_AFTER_STANCE = 60;
    /**
     * Length of the segment that performDashAttack tests from the starting position; it is fixed
     * and does not follow how far the dash actually carries the player.
     */
    private static final double DASH_RANGE = 6.0;
    private static final double DASH_WIDTH = 3.0;
    private static final double DASH_HEIGHT = 3.0;
    private static final int DURABILITY_COST_PER_ATTACK = 1;
    /**
     * A fixed id, so the modifier added in applyMovementSpeedBonus can be found and removed again
     * later by the same id.
     */
    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("1a2b3c4d-5e6f-7a8b-9c0d-1e2f3a4b5c6d");

    public SpearItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        this.baseAttackDamage = attackDamage;
    }

    /**
     * The checks run in a fixed order: m_41519_ on m_36335_() rejects first, then a stack whose
     * m_41773_() has reached m_41776_() - 1, then the dash enchantment, which wins even while a
     * stance is active. The stance path runs only without that enchantment. Every rejection
     * returns m_19100_, a dash returns m_19090_ and a new stance returns m_19096_.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        System.out.println("长矛右键使用被调用，手: " + hand);
        
        if (player.m_36335_().m_41519_(this)) {
            System.out.println("长矛在冷却中");
            return InteractionResultHolder.m_19100_(itemstack);
        }

        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            player.m_5661_(Component.m_237115_("spearmod.tooltip.low_durability"), true);
            System.out.println("长矛耐久度不足");
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // 优先检查是否是冲刺附魔，而不是检查持矛状态
        if (itemstack.getEnchantmentLevel(EnchantmentInit.DASH.get()) > 0) {
            System.out.println("检测到冲刺附魔，执行冲刺逻辑");
            performDash(player, itemstack);
            // A dash passes only 20 to m_41524_, against the 60 that endSpearStance passes.
            player.m_36335_().m_41524_(this, 20);
            return InteractionResultHolder.m_19090_(itemstack);
        }

        // 没有冲刺附魔时，检查是否已经在持矛状态
        if (isInSpearStance(player)) {
            System.out.println("已经在持矛状态，不重复进入");
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // 没有冲刺附魔，执行持矛逻辑
        System.out.println("没有冲刺附魔，进入持矛状态");
        // startSpearStance runs before the f_46443_ branch, so the flag, the start stamp and the
        // speed modifier are written on both sides. Only the branch where f_46443_ is false
        // performs the opening strike, with its 1.3 multiplier.
        startSpearStance(player);
        
        if (!level.f_46443_) {
            performSpearAttack(player, itemstack, true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                          SoundEvents.f_11679_, SoundSource.PLAYERS, 0.7F, 0.9F);
        } else {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                          SoundEvents.f_11679_, SoundSource.PLAYERS, 0.7F, 0.9F);
        }

        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * 开始持矛状态
     */
    private void startSpearStance(Player player) {
        System.out.println("开始持矛状态");
        // This stamp is the reference for expiry, for the strike rhythm in onPlayerTick and for
        // the progress and remaining-time getters; it is written before the sync and before the
        // speed modifier is applied.
        player.getPersistentData().m_128379_("spear_stance", true);
        player.getPersistentData().m_128356_("spear_stance_start", player.m_9236_().m_46467_());
        SpearPacketHandler.syncSpearStance(player, true);
        
        // 应用移速加成附魔
        applyMovementSpeedBonus(player);
        
        // 播放开始音效
        Level level = player.m_9236_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11677_, SoundSource.PLAYERS, 0.6F, 1.0F);
    }

    /**
     * 结束持矛状态 - 公开方法供其他类调用
     */
    public void endSpearStance(Player player) {
        System.out.println("结束持矛状态");
        // Only the flag is cleared and spear_stance_start keeps its old value; every reader checks
        // the flag before it uses the stamp.
        player.getPersistentData().m_128379_("spear_stance", false);
        SpearPacketHandler.syncSpearStance(player, false);
        // Runs on every end of a stance: a timeout seen by isInSpearStance, a hit through m_7579_,
        // or a worn stack inside performSpearAttack.
        player.m_36335_().m_41524_(this, COOLDOWN_AFTER_STANCE);
        
        // 移除移速加成
        removeMovementSpeedBonus(player);
        
        // 播放结束音效
        Level level = player.m_9236_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11678_, SoundSource.PLAYERS, 0.5F, 1.2F);
    }

    /**
     * 检查玩家是否在持矛状态，超时则结束持矛状态
     */
    public boolean isInSpearStance(Player player) {
        // This is not a pure query, because an expired stance is ended here, which syncs, applies
        // the post-stance value and plays the end sound. The comparison is strict, so with 80
        // units the stance is still active at elapsed 80 and ends at 81. The duration is
        // recomputed from the stacks currently held, so swapping items changes when the stance
        // expires.
        if (!player.getPersistentData().m_128471_("spear_stance")) return false;
        
        long startTime = player.getPersistentData().m_128454_("spear_stance_start");
        long currentTime = player.m_9236_().m_46467_();
        int stanceDuration = getStanceDuration(player);
        
        if (currentTime - startTime > stanceDuration) {
            endSpearStance(player);
            return false;
        }
        
        return true;
    }

    /**
     * 获取持矛状态持续时间（考虑附魔）
     */
    private int getStanceDuration(Player player) {
        // Takes the highest STANCE_DURATION level among hand stacks whose item is any SpearItem,
        // not only this instance. For example, main hand level 1 and off hand level 3 give 80 + 3
        // × 20 = 140.
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        
        int extendedDurationLevel = 0;
        
        if (mainHand.m_41720_() instanceof SpearItem) {
            extendedDurationLevel = Math.max(extendedDurationLevel, 
                mainHand.getEnchantmentLevel(EnchantmentInit.STANCE_DURATION.get()));
        }
        
        if (offHand.m_41720_() instanceof SpearItem) {
            extendedDurationLevel = Math.max(extendedDurationLevel, 
                offHand.getEnchantmentLevel(EnchantmentInit.STANCE_DURATION.get()));
        }
        
        return SPEAR_STANCE_DURATION + (extendedDurationLevel * 20);
    }

    /**
     * 应用移速加成
     */
    private void applyMovementSpeedBonus(Player player) {
        // Chooses the highest STANCE_SPEED level across both hands in the same way; at level 0 no
        // modifier is added.
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        
        int speedBoostLevel = 0;
        
        if (mainHand.m_41720_() instanceof SpearItem) {
            speedBoostLevel = Math.max(speedBoostLevel, 
                mainHand.getEnchantmentLevel(EnchantmentInit.STANCE_SPEED.get()));
        }
        
        if (offHand.m_41720_() instanceof SpearItem) {
            speedBoostLevel = Math.max(speedBoostLevel, 
                offHand.getEnchantmentLevel(EnchantmentInit.STANCE_SPEED.get()));
        }
        
        if (speedBoostLevel > 0) {
            // MULTIPLY_TOTAL scales the final speed by 1 + amount, so level 3 gives an amount of
            // 0.3 and a speed of 1.3×.
            double speedMultiplier = 0.1 * speedBoostLevel; // I级10%，II级20%，以此类推
            AttributeModifier speedModifier = new AttributeModifier(
                SPEED_MODIFIER_UUID,
                "Spear stance speed boost",
                speedMultiplier,
                AttributeModifier.Operation.MULTIPLY_TOTAL
            );
            
            // 先移除现有的修改器，再添加新的
            player.m_21051_(Attributes.f_22279_).m_22120_(SPEED_MODIFIER_UUID);
            // The add and both removals key on SPEED_MODIFIER_UUID, and that shared key ties this
            // modifier to removeMovementSpeedBonus.
            player.m_21051_(Attributes.f_22279_).m_22118_(speedModifier);
            System.out.println("应用移动速度增加: " + (speedMultiplier * 100) + "%");
        }
    }

    /**
     * 移除移速加成
     */
    private void removeMovementSpeedBonus(Player player) {
        player.m_21051_(Attributes.f_22279_).m_22120_(SPEED_MODIFIER_UUID);
        System.out.println("移除移动速度增加效果");
    }

    /**
     * 客户端用于检查持矛状态
     */
    public boolean isInSpearStanceClient(Player player) {
        // Reads the flag alone, with no expiry check and no side effects, so it can stay true past
        // the duration until isInSpearStance or endSpearStance clears it on this side.
        return player.getPersistentData().m_128471_("spear_stance");
    }

    /**
     * 获取持矛状态动画进度（0.0-1.0）
     */
    public float getStanceAnimationProgress(Player player) {
        if (!isInSpearStance(player)) return 0.0F;
        
        long startTime = player.getPersistentData().m_128454_("spear_stance_start");
        long currentTime = player.m_9236_().m_46467_();
        long elapsed = currentTime - startTime;
        int stanceDuration = getStanceDuration(player);
        
        // Example: an elapsed value of 40 out of 80 gives 0.5, and the min caps the result at 1.0.
        return Math.min((float) elapsed / stanceDuration, 1.0F);
    }

    /**
     * 处理持矛状态下的玩家tick：每4 tick攻击一次，结束前20 tick播放提示音
     */
    public void onPlayerTick(Player player, ItemStack stack) {
        Level level = player.m_9236_();
        
        // The expiry check runs before the f_46443_ test, so an expired stance is ended on both
        // sides; strikes and the warning sound happen only where f_46443_ is false.
        if (!isInSpearStance(player)) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        long startTime = player.getPersistentData().m_128454_("spear_stance_start");
        long currentTime = level.m_46467_();
        long elapsedTicks = currentTime - startTime;
        
        // Elapsed values of 0, 4, 8 and so on each trigger a strike at the base multiplier of 1.0.
        if (elapsedTicks % 4 == 0) {
            performSpearAttack(player, stack, false);
        }
        
        int stanceDuration = getStanceDuration(player);
        // The test is exact equality, so with 80 units the sound plays once, at elapsed 60.
        if (stanceDuration - elapsedTicks == 20) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                          SoundEvents.f_11685_, SoundSource.PLAYERS, 0.5F, 2.0F);
        }
    }

    /**
     * 攻击敌人时结束持矛状态：持矛状态下左键也会取消
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 即使只是左键攻击也取消持矛状态
        if (attacker instanceof Player player && isInSpearStance(player)) {
            // A hit by a Player in an active stance ends that stance before the superclass
            // handling; both branches return the same super result.
            System.out.println("持矛状态下左键攻击，取消持矛状态");
            endSpearStance(player);
            return super.m_7579_(stack, target, attacker);
        }
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * 执行长矛攻击逻辑，伤害随移动速度提高
     */
    private void performSpearAttack(Player player, ItemStack stack, boolean isInitialAttack) {
        Level level = player.m_9236_();
        
        // Unlike the use path, this check ends the stance as well as refusing, so a stack that
        // wears down mid-stance stops the repeating strikes.
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            endSpearStance(player);
            player.m_5661_(Component.m_237115_("spearmod.tooltip.broken"), true);
            return;
        }

        Vec3 lookVec = player.m_20154_();
        Vec3 playerPos = player.m_20182_();
        
        // 获取玩家的移动速度，特别强化垂直速度检测
        Vec3 velocity = player.m_20184_();
        double horizontalSpeed = Math.sqrt(velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_);
        double verticalSpeed = Math.abs(velocity.f_82480_);
        // This equals the full length of the velocity vector; horizontalSpeed and verticalSpeed
        // are kept apart for the separate forward and vertical bonuses.
        double totalSpeed = Math.sqrt(horizontalSpeed * horizontalSpeed + verticalSpeed * verticalSpeed);
        
        // 基础伤害计算
        float baseDamage = getAttackDamage();
        // Example: a baseDamage of 5 gives a basePart of 6.5 on the opening strike and 5 on every
        // tick strike.
        float initialMultiplier = isInitialAttack ? 1.3F : 1.0F; // 初始攻击加成
        
        float basePart = baseDamage * initialMultiplier;
        
        // 速度伤害部分
        float speedBonus = 0.0F;
        
        // Worked example with baseDamage 5, velocity (0.3, 0, 0) and look (1, 0, 0): totalSpeed
        // 0.3 gives a speedMultiplier of 2.4 and a speedBonus of 12. A forward dot of 1 multiplies
        // that by 1.6, to 19.2, and zero vertical speed adds nothing. STANCE_SPEED level 1 then
        // multiplies by 1.25, to 24, so an opening strike deals 6.5 + 24 = 30.5.
        if (totalSpeed > 0.05) { // 当有显著移动时才开始计算速度伤害
            float speedMultiplier = (float)(totalSpeed * 8.0); // 基础速度乘数
            speedBonus = baseDamage * speedMultiplier; // 以基础伤害为基准计算速度伤害
            
            // 将速度方向也纳入考虑
            Vec3 normalizedLook = lookVec.m_82541_();
            // The velocity is flattened to the horizontal plane but lookVec keeps its pitch, so
            // looking up or down lowers the dot product at the same heading. The normalized
            // direction is only used once horizontalSpeed exceeds 0.1.
            Vec3 normalizedVelocity = new Vec3(velocity.f_82479_, 0, velocity.f_82481_).m_82541_();
            
            // 如果向前移动，额外增加伤害
            if (horizontalSpeed > 0.1) {
                double dotProduct = normalizedLook.m_82526_(normalizedVelocity);
                if (dotProduct > 0.3) { // 如果是向前移动
                    speedBonus *= (1.0 + dotProduct * 0.6); // 向前移动时的伤害加成
                }
            }
            
            // 垂直速度额外加成，向上跳或向下冲刺都有额外伤害
            if (verticalSpeed > 0.2) { // 垂直移动速度较快时
                // Example: a verticalSpeed of 0.5 multiplies the bonus by 1.6, whether the player
                // is rising or falling.
                speedBonus *= (1.0 + verticalSpeed * 1.2); // 垂直速度提供显著加成
            }
        }
        
        // 速度加成附魔增强
        int speedEnchantLevel = stack.getEnchantmentLevel(EnchantmentInit.STANCE_SPEED.get());
        if (speedEnchantLevel > 0) {
            // Only the speed bonus is scaled, so at a totalSpeed of 0.05 or below the bonus stays
            // 0 whatever the level.
            speedBonus *= (1.0F + speedEnchantLevel * 0.25F); // 每级附魔增加25%速度伤害加成
        }
        
        // 最终伤害
        float damage = basePart + speedBonus;
        
        // 保证最低伤害
        damage = Math.max(damage, baseDamage * 0.8F);
        
        // 调试信息（服务器端）
        if (!level.f_46443_) {
            System.out.println("持矛攻击 - 基础伤害: " + basePart + 
                             ", 速度加成: " + speedBonus + 
                             ", 总速度: " + totalSpeed + 
                             ", 最终伤害: " + damage);
        }
        
        // The box is built from m_20182_() and the look vector, which
        // calculateExtendedRectangleArea normalizes itself.
        AABB attackArea = calculateExtendedRectangleArea(playerPos, lookVec, 
                                ATTACK_RANGE_MIN, ATTACK_RANGE_MAX, 
                                RECTANGLE_WIDTH, RECTANGLE_HEIGHT);
        
        // Candidates exclude the holder and must pass both m_142582_ from the player and their own
        // m_6084_.
        List<LivingEntity> entities = level.m_6443_(
            LivingEntity.class,
            attackArea,
            entity -> entity != player && player.m_142582_(entity) && entity.m_6084_()
        );

        boolean hitAny = false;
        for (LivingEntity target : entities) {
            // Every entity in the box takes the same damage, with no falloff per target or by
            // distance.
            target.m_6469_(level.m_269111_().m_269075_(player), damage);
            hitAny = true;
            
            // 音效根据速度调整
            float pitch = 0.9F + (float)Math.min(totalSpeed * 0.5, 0.3F);
            float volume = 1.0F + (float)Math.min(totalSpeed * 0.3, 0.4F);
            
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                           SoundEvents.f_12317_, SoundSource.PLAYERS, volume, pitch);
            
            if (level instanceof ServerLevel serverLevel) {
                // 粒子效果随速度增加
                int particleCount = 5 + (int)(totalSpeed * 6);
                for (int i = 0; i < particleCount; i++) {
                    if (totalSpeed > 0.4) {
                        // 高速度时添加特殊粒子
                        serverLevel.m_8767_(ParticleTypes.f_123766_, 
                                        target.m_20185_(),
                                        target.m_20186_() + target.m_20206_() / 2,
                                        target.m_20189_(), 0,
                                        (level.f_46441_.m_188500_() - 0.5) * 0.6,
                                        level.f_46441_.m_188500_() * 0.4,
                                        (level.f_46441_.m_188500_() - 0.5) * 0.6, 1.0);
                    }
                    serverLevel.m_8767_(ParticleTypes.f_123797_, 
                                    target.m_20185_(),
                                    target.m_20186_() + target.m_20206_() / 2,
                                    target.m_20189_(), 0,
                                    (level.f_46441_.m_188500_() - 0.5) * 0.4,
                                    level.f_46441_.m_188500_() * 0.4,
                                    (level.f_46441_.m_188500_() - 0.5) * 0.4, 1.0);
                }
            }
        }
        
        // The durability cost and the swing sounds come once per strike rather than once per
        // target, and only if at least one target was hit.
        if (hitAny) {
            // 攻击音效随速度增强
            float volume = 1.2F + (float)Math.min(totalSpeed * 0.3, 0.6F);
            float pitch = 0.8F - (float)Math.min(totalSpeed * 0.1, 0.2F);
            
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                           SoundEvents.f_12316_, SoundSource.PLAYERS, volume, pitch);
            
            // 高速度时播放额外音效
            if (totalSpeed > 0.4) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                               SoundEvents.f_12314_, SoundSource.PLAYERS, 0.6F, 1.0F);
            }
            
            if (!level.f_46443_) {
                stack.m_41622_(DURABILITY_COST_PER_ATTACK, player, (holder) -> {
                    holder.m_21190_(player.m_7655_());
                });
            }
        }
    }

    private AABB calculateExtendedRectangleArea(Vec3 center, Vec3 direction, 
                                              double minRange, double maxRange, 
                                              double width, double height) {
        // Returns an axis-aligned box around the segment from minRange to maxRange along forward,
        // padded by halfWidth on both X and Z whatever the heading, so a diagonal look covers a
        // wider footprint. Example: center (0, 0, 0) looking along +X gives X −0.25 to 5.25, Y −1
        // to 1 and Z −1.25 to 1.25.
        Vec3 forward = direction.m_82541_();
        Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_).m_82541_();
        Vec3 up = new Vec3(0, 1, 0);
        
        double halfWidth = width / 2.0;
        double halfHeight = height / 2.0;
        
        Vec3 startPoint = center.m_82549_(forward.m_82490_(minRange));
        Vec3 endPoint = center.m_82549_(forward.m_82490_(maxRange));
        
        double minX = Math.min(startPoint.f_82479_, endPoint.f_82479_) - halfWidth;
        double minY = Math.min(startPoint.f_82480_, endPoint.f_82480_) - halfHeight;
        double minZ = Math.min(startPoint.f_82481_, endPoint.f_82481_) - halfWidth;
        double maxX = Math.max(startPoint.f_82479_, endPoint.f_82479_) + halfWidth;
        double maxY = Math.max(startPoint.f_82480_, endPoint.f_82480_) + halfHeight;
        double maxZ = Math.max(startPoint.f_82481_, endPoint.f_82481_) + halfWidth;
        
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    private void performDash(Player player, ItemStack stack) {
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            player.m_5661_(Component.m_237115_("spearmod.tooltip.low_durability"), true);
            return;
        }

        Vec3 lookVec = player.m_20154_();
        // Example: DASH level 2 gives 1.8 + 0.8 = 2.6, so looking level the new motion is (2.6x,
        // 0.2, 2.6z). Looking up with a y of 0.5 would give 1.5 vertically, which is capped to
        // 0.8.
        double dashPower = 1.8 + (stack.getEnchantmentLevel(EnchantmentInit.DASH.get()) * 0.4);
        
        // Captured before the motion changes, so the dash attack is measured from where the player
        // stood.
        Vec3 startPos = player.m_20182_();
        
        player.m_20334_(
            lookVec.f_82479_ * dashPower,
            Math.min(lookVec.f_82480_ * dashPower + 0.2, 0.8),
            lookVec.f_82481_ * dashPower
        );
        player.f_19864_ = true;

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11893_, SoundSource.PLAYERS, 1.0F, 0.7F);

        if (!player.m_9236_().f_46443_) {
            // The attack runs at once, in this same call, against the fixed path from startPos
            // rather than where the motion later carries the player. One durability point is
            // charged whether or not anything was hit.
            performDashAttack(player, stack, startPos);
            stack.m_41622_(1, player, (holder) -> {
                holder.m_21190_(player.m_7655_());
            });
        }
    }

    private void performDashAttack(Player player, ItemStack stack, Vec3 startPos) {
        Level level = player.m_9236_();
        Vec3 lookVec = player.m_20154_();
        
        Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(DASH_RANGE));
        
        // 高度范围从起点下方1格到上方3格
        AABB dashPath = new AABB(
            Math.min(startPos.f_82479_, endPos.f_82479_) - DASH_WIDTH/2, 
            Math.min(startPos.f_82480_, endPos.f_82480_) - 1.0,
            Math.min(startPos.f_82481_, endPos.f_82481_) - DASH_WIDTH/2,
            Math.max(startPos.f_82479_, endPos.f_82479_) + DASH_WIDTH/2, 
            Math.max(startPos.f_82480_, endPos.f_82480_) + DASH_HEIGHT,
            Math.max(startPos.f_82481_, endPos.f_82481_) + DASH_WIDTH/2
        );
        
        // This box is only a coarse filter, and isEntityInDashPath decides who is hit; unlike the
        // stance strike, this filter has no m_142582_ test.
        List<LivingEntity> entities = level.m_6443_(
            LivingEntity.class,
            dashPath,
            entity -> entity != player && entity.m_6084_()
        );

        int dashLevel = stack.getEnchantmentLevel(EnchantmentInit.DASH.get());
        // Example: base 5 at DASH level 2 deals 5 × 1.7 = 8.5 to each target.
        float baseDamage = getAttackDamage() * (1.3F + dashLevel * 0.2F);
        boolean hitAny = false;
        
        for (LivingEntity target : entities) {
            if (isEntityInDashPath(startPos, endPos, target.m_20182_(), 3.0)) {
                target.m_6469_(level.m_269111_().m_269075_(player), baseDamage);
                hitAny = true;
                
                // Added to the target's current motion rather than replacing it; at level 2 the
                // push is the look vector times 2.1, plus 0.3 upward.
                Vec3 knockback = player.m_20154_()
                    .m_82490_(1.5 + dashLevel * 0.3)
                    .m_82520_(0, 0.3, 0);
                target.m_20256_(target.m_20184_().m_82549_(knockback));
                
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                               SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 0.8F);
            }
        }
        
        if (hitAny) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                           SoundEvents.f_12008_, SoundSource.PLAYERS, 0.8F, 1.2F);
        }
    }

    /**
     * Projects the entity onto the start-to-end segment, clamps that projection to the segment and
     * compares the distance to radius. Example with start (0, 0, 0), end (6, 0, 0) and radius 3:
     * an entity at (7, 2, 0) projects to 7, which is within 6 + 1.5, and its distance to (6, 0, 0)
     * of about 2.24 passes. An entity at (8, 0, 0) projects past 7.5 and fails.
     */
    private boolean isEntityInDashPath(Vec3 start, Vec3 end, Vec3 entityPos, double radius) {
        Vec3 pathVec = end.m_82546_(start);
        Vec3 toEntity = entityPos.m_82546_(start);
        
        double pathLength = pathVec.m_82553_();
        // A path of near-zero length has no direction to project onto, so no entity counts as hit.
        if (pathLength < 0.001) return false;
        
        Vec3 pathDir = pathVec.m_82541_();
        double projection = toEntity.m_82526_(pathDir);
        
        double margin = radius * 0.5;
        if (projection < -margin || projection > pathLength + margin) return false;
        
        Vec3 closestPoint = start.m_82549_(pathDir.m_82490_(Math.max(0, Math.min(projection, pathLength))));
        double distance = closestPoint.m_82554_(entityPos);
        
        return distance <= radius;
    }

    public float getAttackDamage() {
        // Returns the stored int as a float; the tier given to the superclass does not affect this
        // value.
        return this.baseAttackDamage;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // True only for SWORD_SWEEP; every other ToolAction is refused.
        return toolAction == ToolActions.SWORD_SWEEP;
    }

    /**
     * 获取剩余持矛状态时间
     */
    public int getRemainingStanceTime(Player player) {
        if (!isInSpearStance(player)) return 0;
        
        long startTime = player.getPersistentData().m_128454_("spear_stance_start");
        long currentTime = player.m_9236_().m_46467_();
        long elapsed = currentTime - startTime;
        int stanceDuration = getStanceDuration(player);
        
        // Example: a duration of 100 with 30 elapsed returns 70; the max keeps the result from
        // going negative.
        return (int)Math.max(0, stanceDuration - elapsed);
    }

    /**
     * 获取剩余冷却时间
     */
    public int getRemainingCooldown(Player player) {
        // Scales m_41521_(this, 0.0F) by COOLDOWN_AFTER_STANCE and truncates the result, so 0.5
        // gives 30.
        return player.m_36335_().m_41521_(this, 0.0F) > 0 ? 
               (int)(player.m_36335_().m_41521_(this, 0.0F) * COOLDOWN_AFTER_STANCE) : 0;
    }

    /**
     * 添加物品提示信息
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adds its lines after the superclass ones; the enchantment lines appear only at level 1
        // or above, and the level is appended after a space.
        super.m_7373_(stack, level, tooltip, flag);
        
        tooltip.add(Component.m_237115_("spearmod.tooltip.spear_stance").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("spearmod.tooltip.spear_animation").m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("spearmod.tooltip.durability_cost").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("spearmod.tooltip.increased_range").m_130940_(ChatFormatting.GREEN));
        
        if (stack.getEnchantmentLevel(EnchantmentInit.DASH.get()) > 0) {
            tooltip.add(Component.m_237115_("spearmod.tooltip.dash_enchant").m_130940_(ChatFormatting.BLUE));
            tooltip.add(Component.m_237115_("spearmod.tooltip.dash_range").m_130940_(ChatFormatting.DARK_GRAY));
        }
        
        if (stack.getEnchantmentLevel(EnchantmentInit.STANCE_DURATION.get()) > 0) {
            int levelValue = stack.getEnchantmentLevel(EnchantmentInit.STANCE_DURATION.get());
            tooltip.add(Component.m_237115_("spearmod.tooltip.stance_duration").m_7220_(Component.m_237113_(" " + levelValue)).m_130940_(ChatFormatting.AQUA));
            tooltip.add(Component.m_237115_("spearmod.tooltip.stance_duration_desc").m_130940_(ChatFormatting.DARK_AQUA));
        }
        
        if (stack.getEnchantmentLevel(EnchantmentInit.STANCE_SPEED.get()) > 0) {
            int levelValue = stack.getEnchantmentLevel(EnchantmentInit.STANCE_SPEED.get());
            tooltip.add(Component.m_237115_("spearmod.tooltip.stance_speed").m_7220_(Component.m_237113_(" " + levelValue)).m_130940_(ChatFormatting.LIGHT_PURPLE));
            tooltip.add(Component.m_237115_("spearmod.tooltip.stance_speed_desc").m_130940_(ChatFormatting.DARK_PURPLE));
        }
        
        // 添加速度伤害说明
        tooltip.add(Component.m_237115_("spearmod.tooltip.speed_damage_boost").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("spearmod.tooltip.speed_damage_desc_enhanced").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("spearmod.tooltip.low_base_high_speed").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
