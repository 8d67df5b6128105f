/*
 * Holds the single settings.yml holder. getSettings returns null until createFiles has been
 * called, which FilesManager.filesRegister does during enable.
 */
package me.cyvara.noopplayer.files;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.files.yaml.FileCreator;

public class FileManager {

    private final NoOpPlayer plugin;
    private FileCreator settings;

    public FileManager(NoOpPlayer plugin) {
        this.plugin = plugin;
    }

    public void createFiles() {
        settings = new FileCreator(plugin, "settings.yml");
    }

    public FileCreator getSettings() {
        return settings;
    }
}
