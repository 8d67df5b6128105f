/*
 * Creates the FileManager and its settings file when filesRegister runs. getFiles returns null
 * before that call, which is why NoOpPlayer registers files before commands and listeners.
 */
package me.cyvara.noopplayer.services;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.files.FileManager;

public class FilesManager {

    private FileManager fileManager;
    private final NoOpPlayer plugin;

    public FilesManager(NoOpPlayer plugin) {
        this.plugin = plugin;
    }

    public void filesRegister() {
        fileManager = new FileManager(plugin);
        fileManager.createFiles();

        plugin.getLogger().info("Files has been created.");
    }

    public FileManager getFiles() {
        return fileManager;
    }
}
