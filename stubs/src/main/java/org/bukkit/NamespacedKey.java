// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

public final class NamespacedKey {
    private static final Map<String, NamespacedKey> keys = new HashMap<>();

    private NamespacedKey() {}

    /**
     * Never null here, unlike Bukkit.
     */
    public static NamespacedKey fromString(String key) { return keys.computeIfAbsent(key, k -> new NamespacedKey()); }
}
