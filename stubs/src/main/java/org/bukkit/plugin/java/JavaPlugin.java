// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", description.get("name").toString(), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (!Files.exists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * A missing or unreadable file throws here, and no defaults are attached; Bukkit logs such
     * failures, loads an empty config and adds the jar's config.yml as defaults.
     */
    public void reloadConfig() {
        try {
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public PluginCommand getCommand(String name) {
        if (!(description.get("commands") instanceof Map<?, ?> declared && declared.get(name) instanceof Map<?, ?> command)) return null;
        return commands.computeIfAbsent(name, key -> new PluginCommand(String.valueOf(command.get("usage"))));
    }
}
