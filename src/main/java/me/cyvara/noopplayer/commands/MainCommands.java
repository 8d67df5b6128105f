/*
 * Handles the plugin's main command. Console senders can only reload settings. Players need the
 * nnp.commands permission and can use about, help or reload. The settings holder is taken once in
 * the constructor, and reload is always called on that same object.
 */
package me.cyvara.noopplayer.commands;

import java.util.logging.Level;

import me.cyvara.noopplayer.NoOpPlayer;
import me.cyvara.noopplayer.files.yaml.FileCreator;
import me.cyvara.noopplayer.utils.TextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommands implements CommandExecutor{

    private final NoOpPlayer plugin;
    /**
     * Read from FilesManager when the executor is built, so CommandsManager must run after
     * NoOpPlayer has registered its files or this field is null.
     */
    private final FileCreator settings;

    public MainCommands(NoOpPlayer plugin) {
        this.plugin = plugin;
        this.settings = plugin.getFilesManager().getFiles().getSettings();

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console and command-block senders take this branch: they skip the permission check below
        // and only recognise reload, and any other subcommand returns with no reply.
        if (!(sender instanceof Player)) {

            if (args.length <= 0) {
                sender.sendMessage("[NPP] Unknown command, please use /npp help");
                return true;
            }

            if (args[0].equalsIgnoreCase("reload")) {

                sender.sendMessage("[NPP] Plugin has been reloaded!");
                settings.reload();
                return true;
            }

            // Every path returns true, so Bukkit never prints the command's usage text from
            // plugin.yml.
            return true;
        }

        Player player = (Player) sender;

        // Only players are gated by this node; the console branch above never checks it.
        if (!player.hasPermission("nnp.commands")) {
            player.sendMessage(TextColor.apply("&cYou don't have permissions."));
            return true;
        }

        if (args.length <= 0) {
            player.sendMessage(TextColor.apply("&cUnknown command, please use &e/npp help"));
            return true;
        }

        if (args[0].equalsIgnoreCase("about")) {
            player.sendMessage(TextColor.apply("&aNoOpPlayer &7| &eVersion: &c" + plugin.getDescription().getVersion()));
            player.sendMessage(TextColor.apply("&ePlugin by: &cAldwin"));
            return true;
        }

        if (args[0].equalsIgnoreCase("help")) {
            player.sendMessage(TextColor.withoutPrefix("&aNoOpPlayer &7| &eCommands:"));
            player.sendMessage(TextColor.withoutPrefix("&r"));
            player.sendMessage(TextColor.withoutPrefix("&e* &a/npp about &7| &cShow version and details"));
            player.sendMessage(TextColor.withoutPrefix("&e* &a/npp reload &7| &cReload settings"));
            return true;
        }

        if (args[0].equalsIgnoreCase("reload")) {
            settings.reload();

            player.sendMessage(TextColor.apply("&aPlugin has been reloaded"));
            // The reload is logged at WARNING with the player's name, so runtime settings changes
            // show up in the server log with who caused them.
            plugin.getLogger().log(Level.WARNING, "Config has been reloaded by " + player.getName());
            return true;
        }


        // An unknown subcommand such as /npp foo from a permitted player gets no reply at all.
        return true;
    }
}
