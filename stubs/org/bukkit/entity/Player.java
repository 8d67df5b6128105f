// Stand-in, not the real Bukkit API: a player who joined through the stand-in Server.
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final List<String> permissions;

    public Player(String name, boolean op, List<String> permissions) {
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        // Prints the text stripped of colour codes; Bukkit sends it to the player coloured.
        System.out.println(name + " <- " + ChatColor.stripColor(message));
    }
}
