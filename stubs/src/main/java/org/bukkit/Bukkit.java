// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.advancement.Advancement;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new HandlerList();
    private static final Map<NamespacedKey, Advancement> advancements = new HashMap<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Advancement getAdvancement(NamespacedKey key) { return advancements.get(key); }
    /**
     * Bukkit has no such method; its advancements come from the server's data.
     */
    public static void addAdvancement(NamespacedKey key, Advancement advancement) { advancements.put(key, advancement); }
}
