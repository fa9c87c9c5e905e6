/*
 * Defines a three-level weapon-category enchantment whose two level-based integer methods rise 10
 * per level; m_6081_ and canApplyAtEnchantingTable accept only stacks whose m_41720_() is a
 * SpearItem.
 */
package com.example.spearmod.enchantment;

import com.example.spearmod.item.SpearItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DashEnchantment extends Enchantment {
    
    public DashEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, and each further level adds 10, so level 3 gives 21.
        return 1 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        // Stays a fixed 15 above m_6183_, so level 3 gives 36.
        return this.m_6183_(level) + 15;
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
