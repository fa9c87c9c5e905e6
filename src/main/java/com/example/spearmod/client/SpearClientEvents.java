/*
 * Animates the first-person spear pose on the client. At the end of each client tick, onClientTick
 * moves animationTicks one step toward 10 while the local player is in spear stance, and toward 0
 * otherwise. It then sets four static pose values to that fraction of the full pose. onRenderHand
 * reads those values to translate and rotate the rendered hand's PoseStack, mirroring the sideways
 * angle for the off hand. These static fields are the only state shared between the tick and
 * render handlers. Separately, onFovModifier narrows the view while a main-hand spear is in
 * stance.
 */
package com.example.spearmod.client;

import com.example.spearmod.item.SpearItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "spearmod", value = Dist.CLIENT)
public class SpearClientEvents {

    private static float spearRotationX = 0.0F;  // 上下旋转（摆出姿势的俯视角度）
    private static float spearRotationY = 0.0F;  // 左右旋转（横向角度）
    private static float spearOffsetZ = 0.0F;
    private static float spearOffsetY = 0.0F;
    /**
     * Animation step counter kept within 0 to 10; 10 means the full pose is reached and 0 means at
     * rest, and its value divided by 10 is the progress that scales all four pose fields.
     */
    private static int animationTicks = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase advances the animation, giving exactly one step per client tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        // Without a local player the stance cannot be checked, so the animation state is left
        // unchanged for this tick.
        if (player == null) return;

        // 检查玩家是否处于持矛状态
        // Entering steps up to 10, then holds the full pose. Example: step 4 gives progress 0.4,
        // offset Z -0.46, offset Y 0.2, X rotation -26 and Y rotation 4 degrees.
        if (isPlayerInSpearStance(player)) {
            if (animationTicks < 10) { // 持矛动画持续10tick（约0.5秒）
                animationTicks++;

                // 计算动画进度（0.0-1.0）
                float progress = animationTicks / 10.0F;

                // 长矛移动：从侧面移到身前（更靠近）
                // Z轴：0 -> -1.15（更靠近）
                spearOffsetZ = -1.15F * progress;

                // 上下偏移：从底部（0.0）移动到胸前
                spearOffsetY = 0.5F * progress;

                // 摆出姿势：从原点（0,0）到摆出姿势（-65度俯视，10度横向）
                spearRotationX = -65.0F * progress;  // 上下旋转：-65度表示俯视
                spearRotationY = 10.0F * progress;  // 左右旋转：10度横向，增加立体感

                System.out.println("持矛动画进入: 进度=" + progress +
                        ", X旋转=" + spearRotationX + "度" +
                        ", Y旋转=" + spearRotationY + "度" +
                        ", 偏移Z=" + spearOffsetZ +
                        ", 偏移Y=" + spearOffsetY);
            } else {
                // 动画完成，维持摆出姿势
                spearRotationX = -65.0F;
                spearRotationY = 10.0F;
                spearOffsetZ = -1.15F;
                spearOffsetY = 0.5F;
            }
        } else {
            // Leaving steps down one per tick from wherever entry stopped, so an interrupted entry
            // reverses smoothly; e.g. leaving at step 6 gives step 5, progress 0.5, X rotation
            // -32.5 degrees and offset Z -0.575.
            if (animationTicks > 0) {
                animationTicks--;

                // 计算退出动画进度
                float progress = animationTicks / 10.0F;

                // 复位：从摆出姿势复位到原点
                spearRotationX = -65.0F * progress;
                spearRotationY = 10.0F * progress;
                spearOffsetZ = -1.15F * progress;
                spearOffsetY = 0.5F * progress;

                System.out.println("持矛动画退出: 进度=" + progress +
                        ", X旋转=" + spearRotationX + "度" +
                        ", Y旋转=" + spearRotationY + "度");
            } else {
                // 退出动画完成
                spearRotationX = 0.0F;
                spearRotationY = 0.0F;
                spearOffsetZ = 0.0F;
                spearOffsetY = 0.0F;
            }
        }
    }
    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // Transforms apply while animationTicks is above zero, so the exit steps are drawn too.
        if (animationTicks <= 0) return;

        // 检查物品是否是长矛
        ItemStack heldItem = event.getItemStack();
        // The check uses the stack of the hand being rendered, so only the hand that actually
        // holds a spear is transformed while the other hand draws normally.
        if (!(heldItem.m_41720_() instanceof SpearItem)) {
            return;
        }

        // Translation is applied before the rotations, so the spear is moved to the chest position
        // first and then tilted about that new point rather than swung around the original origin.
        PoseStack poseStack = event.getPoseStack();

        // The main hand uses the positive sideways angle; the off-hand branch uses the same
        // translation and downward tilt but negates the sideways angle, so the two poses mirror
        // each other.
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            // 主手持矛：摆出姿势（身前角度）
            // 坐标转换：原点 -> 胸前中央（更靠近）-> 摆出姿势（俯视+横向）
            poseStack.m_252880_(0.0F, spearOffsetY, spearOffsetZ);

            // 旋转到摆出姿势：先X轴（上下），再Y轴（左右）

            // 先上下旋转（俯视角度）
            poseStack.m_252781_(new Quaternionf().rotateX((float) Math.toRadians(spearRotationX)));

            // 再左右旋转（横向角度，正方向）
            poseStack.m_252781_(new Quaternionf().rotateY((float) Math.toRadians(spearRotationY)));

            System.out.println("应用主手持矛动画: X旋转=" + spearRotationX + "度, Y旋转=" + spearRotationY +
                  "度, 偏移Z=" + spearOffsetZ + ", 偏移Y=" + spearOffsetY);
        } else {
            // 副手持矛：摆出姿势（身前角度），左右翻转
            // 坐标转换：原点 -> 胸前中央（更靠近）-> 摆出姿势（俯视+横向，左右反转）
            poseStack.m_252880_(0.0F, spearOffsetY, spearOffsetZ);

            // 旋转到摆出姿势：先X轴（上下），再Y轴（左右，反向）

            // 上下旋转（俯视角度，与主手相同）
            poseStack.m_252781_(new Quaternionf().rotateX((float) Math.toRadians(spearRotationX)));

            // 左右旋转（横向角度，反向以左右对称）
            poseStack.m_252781_(new Quaternionf().rotateY((float) Math.toRadians(-spearRotationY)));

            System.out.println("应用副手持矛动画: X旋转=" + spearRotationX + "度, Y旋转=" + (-spearRotationY) +
                  "度, 偏移Z=" + spearOffsetZ + ", 偏移Y=" + spearOffsetY);
        }
    }

    @SubscribeEvent
    public static void onFovModifier(ComputeFovModifierEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        if (player == null) return;

        ItemStack mainHand = player.m_21205_();
        // Only a main-hand spear narrows the view; an off-hand spear in stance still animates but
        // leaves the FOV unchanged.
        if (mainHand.m_41720_() instanceof SpearItem spear && spear.isInSpearStance(player)) {
            // 缩放视野（缩小5%视野）
            // This multiplies the modifier already computed, so other FOV changes are kept; e.g.
            // 1.1 becomes 1.045.
            event.setNewFovModifier(event.getNewFovModifier() * 0.95F);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
    }

    /**
     * Returns the stance of the main-hand spear if there is one, otherwise that of the off-hand
     * spear; a main-hand spear that is not in stance yields false even when an off-hand spear is.
     */
    private static boolean isPlayerInSpearStance(LocalPlayer player) {
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        if (mainHand.m_41720_() instanceof SpearItem spear) {
            return spear.isInSpearStance(player);
        } else if (offHand.m_41720_() instanceof SpearItem spear) {
            return spear.isInSpearStance(player);
        }

        return false;
    }

    // 检查是否处于持矛动画状态
    public static boolean isInSpearStanceAnimation() {
        // True while entering, holding or leaving the pose, that is, whenever the counter is above
        // zero.
        return animationTicks > 0;
    }
}
