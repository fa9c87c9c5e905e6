/*
 * Queues the three spear enchantments on a Forge deferred register under the spearmod namespace.
 * Each supplier builds its instance only when the register fires. ENCHANTMENTS has to be
 * registered with the mod event bus before DASH, STANCE_DURATION or STANCE_SPEED can resolve to an
 * instance.
 */
package com.example.spearmod.init;

import com.example.spearmod.enchantment.DashEnchantment;
import com.example.spearmod.enchantment.StanceDurationEnchantment;
import com.example.spearmod.enchantment.StanceSpeedEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnchantmentInit {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = 
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "spearmod");

    /**
     * Dash is the only one of the three that lists the offhand slot as well as the main hand.
     */
    public static final RegistryObject<Enchantment> DASH = 
        ENCHANTMENTS.register("dash", () -> 
            new DashEnchantment(Enchantment.Rarity.RARE, 
                EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    public static final RegistryObject<Enchantment> STANCE_DURATION = 
        ENCHANTMENTS.register("stance_duration", () -> 
            new StanceDurationEnchantment(Enchantment.Rarity.UNCOMMON, 
                EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> STANCE_SPEED = 
        ENCHANTMENTS.register("stance_speed", () -> 
            new StanceSpeedEnchantment(Enchantment.Rarity.RARE, 
                EquipmentSlot.MAINHAND));
}
