// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Path dataFolder;
    private Object config;

    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Server getServer() { return Bukkit.getPluginManager(); }

    // The plugin is its own config
    public JavaPlugin getConfig() { return this; }
    public JavaPlugin options() { return this; }
    /**
     * Does nothing, unlike Bukkit, which copies the jar's defaults in.
     */
    public void copyDefaults(boolean copy) {}

    public boolean getBoolean(String path) {
        Object value = config;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return Boolean.TRUE.equals(value);
    }

    // The data folder's config.yml, else the plugin's own
    public void reloadConfig() {
        Path file = dataFolder.resolve("config.yml");
        // Unlike Bukkit, the jar's config.yml is not kept as defaults behind the file.
        try (var in = Files.exists(file) ? Files.newInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
            config = new Yaml().load(in);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void saveConfig() {
        try {
            Files.writeString(Files.createDirectories(dataFolder).resolve("config.yml"), new Yaml().dump(config));
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
