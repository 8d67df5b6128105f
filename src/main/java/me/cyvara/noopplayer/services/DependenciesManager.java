/*
 * Looks up Vault's Permission service and keeps it in a static field, which the listeners read
 * through getPerms when events happen. If Vault is not loaded, the plugin disables itself instead.
 */
package me.cyvara.noopplayer.services;

import me.cyvara.noopplayer.NoOpPlayer;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class DependenciesManager {

    private final NoOpPlayer plugin;
    /**
     * Static so that listeners can reach it without a reference to this manager; it stays null
     * until setupPermissions assigns it.
     */
    private static Permission perms = null;

    public DependenciesManager(NoOpPlayer plugin) {
        this.plugin = plugin;
    }

    public void setupPermissions() {
        if (plugin.getServer().getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Permission> rsp = plugin.getServer().getServicesManager().getRegistration(Permission.class);
            perms = rsp.getProvider();
            plugin.getLogger().info("Dependencies has been loaded");
        } else {
            plugin.getLogger().info("You cannot load the dependency 'Vault'");
            plugin.getLogger().info("Disabling plugin");
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
    }

    public static Permission getPerms() {
        return perms;
    }
}
