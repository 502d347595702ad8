// Bukkit API stand-in.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class HandlerList implements PluginManager {
    private static final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public static void unregisterAll(Plugin plugin) { listeners.values().removeIf(plugin::equals); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners.keySet()) {
            // Only public handler methods run, in no priority order, unlike Bukkit.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }
}
