/*
 * Completes the command's first argument only, from three fixed subcommand names; later arguments
 * get no suggestions.
 */
package me.cyvara.noopplayer.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleterCommands implements TabCompleter {

    private static final List<String> SUBCOMMANDS = List.of("about", "help", "reload");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length != 1) {
            return List.of();
        }
        // Typed text is lower-cased first, so "RE" gives reload and an empty argument gives all
        // three.
        return SUBCOMMANDS.stream().filter(subcommand -> subcommand.startsWith(args[0].toLowerCase())).toList();
    }
}
