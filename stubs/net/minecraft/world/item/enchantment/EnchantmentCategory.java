// Stand-in for Minecraft's EnchantmentCategory: the items that an enchantment fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    WEAPON;

    public boolean canEnchant(Item item) {
        return item instanceof SwordItem;
    }
}
