// Stand-in for Vault's API, not the real one: a permissions plug-in provides it.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {

    public abstract boolean playerInGroup(Player player, String group);
}
