/*
 * Defines a three-level weapon-category enchantment on the same pattern as the dash one, but its
 * level-based values start at 5 and rise 8 per level; m_6081_ and canApplyAtEnchantingTable accept
 * only stacks whose m_41720_() is a SpearItem.
 */
package com.example.spearmod.enchantment;

import com.example.spearmod.item.SpearItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class StanceDurationEnchantment extends Enchantment {
    
    public StanceDurationEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5, and level 3 gives 5 + 2 * 8 = 21.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        // Keeps a fixed gap of 20 above m_6183_, so level 3 gives 41.
        return this.m_6183_(level) + 20;
    }

    @Override
    public int m_6586_() {
        return 3;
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
