/*
 * Defines a two-level weapon-category enchantment whose level-based values start at 10 and rise 10
 * per level; m_6081_ and canApplyAtEnchantingTable accept only stacks whose m_41720_() is a
 * SpearItem.
 */
package com.example.spearmod.enchantment;

import com.example.spearmod.item.SpearItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class StanceSpeedEnchantment extends Enchantment {
    
    public StanceSpeedEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10 and level 2 gives 20.
        return 10 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 25;
    }

    @Override
    public int m_6586_() {
        // With only two levels, m_6183_ yields at most 20 and m_6175_ at most 45.
        return 2;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SpearItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.m_6081_(stack);
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }
}
