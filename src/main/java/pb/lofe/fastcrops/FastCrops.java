/*
 * Plugin entry point. On enable it keeps itself in a static field, writes the default config if
 * none exists, and registers the crop listener and the fastcrops command. getData and reload both
 * go through that static instance, so they only work after onEnable has run.
 */
package pb.lofe.fastcrops;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

import pb.lofe.fastcrops.listener.CropsListener;
import pb.lofe.fastcrops.listener.FastCropsCommand;

public final class FastCrops extends JavaPlugin {

    private static FastCrops instance;

    @Override
    public void onEnable() {
        // Declare plugin instance
        FastCrops.instance = this;

        // Plugin data
        this.saveDefaultConfig();
        // Register listener
        Bukkit.getPluginManager().registerEvents(new CropsListener(), this);
        // Register commands
        this.getCommand("fastcrops").setExecutor(new FastCropsCommand());
        this.getCommand("fastcrops").setTabCompleter(new FastCropsCommand());

    }

    @Override
    public void onDisable() {
    }

    // Get plugin config
    public static FileConfiguration getData() {
        return FastCrops.instance.getConfig();
    }

    public static void reload() {
        // The config is re-read before the new listener is built because the listener reads its
        // hand item list in its constructor. unregisterAll then drops every listener this plugin
        // registered, the old one included, so the old and new listeners never both run.
        FastCrops.instance.reloadConfig();
        CropsListener listener = new CropsListener();
        HandlerList.unregisterAll(FastCrops.instance);
        Bukkit.getPluginManager().registerEvents(listener, FastCrops.instance);
    }
}
