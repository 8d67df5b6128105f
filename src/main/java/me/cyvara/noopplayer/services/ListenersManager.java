/*
 * Registers fresh join and move listener instances with the server under this plug-in, then logs
 * it; calling setupListeners() twice would register each handler twice.
 */
package me.cyvara.noopplayer.services;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.listeners.PlayerJoinListener;
import me.cyvara.noopplayer.listeners.PlayerMoveListener;

public class ListenersManager {

    private final NoOpPlayer plugin;

    public ListenersManager(NoOpPlayer plugin) {
        this.plugin = plugin;
    }

    public void setupListeners() {
        plugin.getServer().getPluginManager().registerEvents(new PlayerJoinListener(plugin), plugin);
        plugin.getServer().getPluginManager().registerEvents(new PlayerMoveListener(plugin), plugin);

        plugin.getLogger().info("Listeners has been loaded");
    }
}
