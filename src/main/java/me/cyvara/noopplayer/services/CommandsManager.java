/*
 * Binds the npplayer command declared in the plugin descriptor to its executor and tab completer.
 * getCommand returns null if the descriptor does not declare npplayer, so registration would fail
 * at enable time.
 */
package me.cyvara.noopplayer.services;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.commands.MainCommands;
import me.cyvara.noopplayer.commands.TabCompleterCommands;

public class CommandsManager {

    private final NoOpPlayer plugin;

    public CommandsManager(NoOpPlayer plugin) {
        this.plugin = plugin;
    }

    public void registerCommands() {
        plugin.getCommand("npplayer").setExecutor(new MainCommands(plugin));
        plugin.getCommand("npplayer").setTabCompleter(new TabCompleterCommands());

        plugin.getLogger().info("Commands has been loaded");
    }
}
