/*
 * Loads one YAML file from the plug-in's data folder into this configuration: the constructor
 * copies the bundled resource of that name there only when absent, then reads it; reload()
 * re-reads it later and logs an unreadable or malformed file as SEVERE instead of throwing.
 */
package me.cyvara.noopplayer.files.yaml;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.cyvara.noopplayer.NoOpPlayer;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileCreator extends YamlConfiguration {

    private final NoOpPlayer plugin;
    private final File file;

    public FileCreator(NoOpPlayer plugin, String fileName) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), fileName);

        if (!file.exists()) {
            plugin.saveResource(fileName, false);
        }
        reload();
    }

    public void reload() {
        try {
            load(file);
        } catch (IOException | InvalidConfigurationException e) {
            plugin.getLogger().log(Level.SEVERE, "Could not load " + file.getName() + ": " + e.getMessage());
        }
    }
}
