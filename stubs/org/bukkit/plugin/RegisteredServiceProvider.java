// Stand-in, not the real Bukkit API.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T getProvider) {
}
