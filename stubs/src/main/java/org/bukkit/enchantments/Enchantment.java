// Bukkit API stand-in.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment() {};
}
