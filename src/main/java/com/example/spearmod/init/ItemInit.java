/*
 * Registers six tiered spears on a Forge deferred register, each built lazily with properties from
 * createSpearProperties. The second constructor argument rises by tier from 1 for wood to 5 for
 * netherite, with gold at 2. The third is -2.6F for every tier except gold, which uses -2.2F.
 */
package com.example.spearmod.init;

import com.example.spearmod.item.SpearItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, "spearmod");

    /**
     * Builds a new Properties on every call, so the netherite spear can chain m_41486_() without
     * affecting the other spears. Every spear gets m_41487_(1), and setNoRepair() turns off
     * repairing.
     */
    private static Item.Properties createSpearProperties() {
        return new Item.Properties()
            .m_41487_(1)
            .setNoRepair();
    }

    public static final RegistryObject<Item> WOODEN_SPEAR = ITEMS.register("wooden_spear", 
        () -> new SpearItem(Tiers.WOOD, 1, -2.6F, createSpearProperties()));
    
    public static final RegistryObject<Item> STONE_SPEAR = ITEMS.register("stone_spear", 
        () -> new SpearItem(Tiers.STONE, 2, -2.6F, createSpearProperties()));
    
    public static final RegistryObject<Item> IRON_SPEAR = ITEMS.register("iron_spear", 
        () -> new SpearItem(Tiers.IRON, 3, -2.6F, createSpearProperties()));
    
    /**
     * Gold gets the same second argument as stone and the only third argument that differs from
     * -2.6F.
     */
    public static final RegistryObject<Item> GOLDEN_SPEAR = ITEMS.register("golden_spear", 
        () -> new SpearItem(Tiers.GOLD, 2, -2.2F, createSpearProperties()));
    
    public static final RegistryObject<Item> DIAMOND_SPEAR = ITEMS.register("diamond_spear", 
        () -> new SpearItem(Tiers.DIAMOND, 4, -2.6F, createSpearProperties()));
    
    /**
     * Netherite is the only spear whose properties also get m_41486_().
     */
    public static final RegistryObject<Item> NETHERITE_SPEAR = ITEMS.register("netherite_spear", 
        () -> new SpearItem(Tiers.NETHERITE, 5, -2.6F, createSpearProperties().m_41486_()));
}
