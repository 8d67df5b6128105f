/*
 * Applies the same group and operator checks as the join listener, but on every movement event, so
 * a player who gains a denied group or operator status while online is caught the next time they
 * move. Unlike the join handler, bypass is tested per group, with no message and no early exit.
 * Commands fire on every move that passes the checks, so a command that leaves the player
 * unchanged runs again with each movement.
 */
package me.cyvara.noopplayer.listeners;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.files.yaml.FileCreator;
import me.cyvara.noopplayer.services.DependenciesManager;
import me.cyvara.noopplayer.utils.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

    private final FileCreator settings;

    public PlayerMoveListener(NoOpPlayer plugin) {
        this.settings = plugin.getFilesManager().getFiles().getSettings();
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void playerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        for (String deny : settings.getStringList("settings.groups-deny")) {
            // Both conditions are checked for each listed group, so a player in several denied
            // groups triggers the command list once per matching group.
            if (DependenciesManager.getPerms().playerInGroup(player, deny)
                    && !player.hasPermission("" + settings.getString("settings.permission-bypass"))) {

                for (String command : settings.getStringList("settings.options.commands")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), TextColor.reasonMessage(command, settings.getString("settings.options.reason-permission"), player));
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void playerOpMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        // Runs on every move event from an operator, including turning the head in place, since
        // the event is not filtered here.
        if (player.isOp()) {
            for (String command : settings.getStringList("settings.options.commands")) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), TextColor.reasonMessage(command, settings.getString("settings.options.reason-permission"), player));
            }
        }
    }
}
