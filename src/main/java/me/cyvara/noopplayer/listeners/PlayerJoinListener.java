/*
 * Runs the configured commands from the console when a player joins who is either in a denied
 * permission group or is an operator. Both handlers read the shared settings on every event, so
 * values refreshed by a reload apply to the next join. The two handlers run independently: an
 * operator in a denied group can be processed by both, and the bypass permission only guards the
 * group check.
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
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private final FileCreator settings;

    public PlayerJoinListener(NoOpPlayer plugin) {
        this.settings = plugin.getFilesManager().getFiles().getSettings();
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void playerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        // The body repeats for each listed group the player is in, so a player in two denied
        // groups without bypass has the command list dispatched twice.
        for (String deny : settings.getStringList("settings.groups-deny")) {
            if (DependenciesManager.getPerms().playerInGroup(player, deny)) {
                // Concatenating with an empty string turns a missing key into the text "null"
                // instead of passing null to hasPermission.
                if (player.hasPermission("" + settings.getString("settings.permission-bypass"))) {

                    if (settings.getBoolean("settings.bypass-message-option")) {
                        player.sendMessage(TextColor.withoutPrefix(settings.getString("settings.bypass-message")));
                    }
                    // This is a return, not a continue, so once bypass matches, no later denied
                    // group is checked for this join.
                    return;
                }

                for (String command : settings.getStringList("settings.options.commands")) {
                    // Each template gets its placeholders filled before running as the console.
                    // For example, "kick %player% %reason%" with reason "No op" for Steve becomes
                    // "kick Steve No op".
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), TextColor.reasonMessage(command, settings.getString("settings.options.reason-permission"), player));
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void playerOpJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        // Operators are handled regardless of their group or the bypass permission.
        if (player.isOp()) {
            for (String command : settings.getStringList("settings.options.commands")) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), TextColor.reasonMessage(command, settings.getString("settings.options.reason-permission"), player));
            }
        }
    }

}
