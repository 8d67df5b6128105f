/*
 * Static chat text helpers built on Bungee ChatColor: ampersand colour codes are translated,
 * optionally behind an NPP tag, and command templates get their placeholders filled.
 */
package me.cyvara.noopplayer.utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class TextColor {

    public static String apply(String string) {
        return ChatColor.translateAlternateColorCodes('&', "&8[&eNPP&8] " + string);
    }

    public static String withoutPrefix(String string) { return ChatColor.translateAlternateColorCodes('&', string); }

    public static  String reasonMessage(String string, String reason, Player player) {
        // A null reason makes replace throw, so the reason-permission setting must exist for any
        // punishment command to run.
        return string.replace("%player%",player.getName()).replace("%reason%",reason);
    }

    public static String remove(String string){
        return ChatColor.stripColor(string);
    }
}
