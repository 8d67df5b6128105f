// Stand-in for a Bukkit server with Vault and a permissions plug-in, not the real one. It loads the
// plug-in that plugin.yml names and reads console lines from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final CommandSender console = message -> System.out.println(message);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Player, List<String>> groups = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = start(!List.of(args).contains("--no-vault"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.equals("stop"); line = input.readLine()) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.pluginManager.disablePlugins();
    }

    public static Server start(boolean vault) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(description, new File("plugins", description.getName()));
        server.pluginManager.addPlugin(description.getName(), plugin);
        description.getCommands().forEach((name, options) -> {
            PluginCommand command = new PluginCommand(plugin);
            server.commands.put(name, command);
            ((List<?>) options.getOrDefault("aliases", List.of())).forEach(alias -> server.commands.put(alias.toString(), command));
        });
        if (vault) {
            server.pluginManager.addPlugin("Vault", new JavaPlugin() { });
            server.servicesManager.register(Permission.class, new Permission() {
                public boolean playerInGroup(Player player, String group) {
                    return server.groups.get(player).contains(group);
                }
            });
        }
        plugin.setEnabled(true);
        return server;
    }

    public void console(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1], List.of(words).subList(2, words.length).contains("op"), values(words, "perm="));
                players.put(words[1], player);
                groups.put(player, values(words, "group="));
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "move" -> pluginManager.callEvent(new PlayerMoveEvent(player(words[1])));
            case "as" -> run(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
            case "tab" -> {
                String[] typed = line.split(" ", -1);
                PluginCommand command = getPluginCommand(typed[2]);
                if (command != null) {
                    command.tabComplete(player(typed[1]), typed[2], Arrays.copyOfRange(typed, 3, typed.length)).forEach(System.out::println);
                }
            }
            default -> run(console, words);
        }
    }

    private static List<String> values(String[] words, String prefix) {
        return Stream.of(words).filter(word -> word.startsWith(prefix)).map(word -> word.substring(prefix.length())).toList();
    }

    private Player player(String name) {
        return Objects.requireNonNull(players.get(name), "no player " + name + " has joined");
    }

    private void run(CommandSender sender, String[] words) {
        if (!execute(sender, words)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
    }

    private boolean execute(CommandSender sender, String[] words) {
        PluginCommand command = getPluginCommand(words[0]);
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return command != null;
    }

    public PluginCommand getPluginCommand(String name) {
        PluginCommand command = commands.get(name.toLowerCase());
        return command != null && command.getPlugin().isEnabled() ? command : null;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Unlike Bukkit, which returns false and reports an unknown command, this stub prints the
        // line as "Console ran:" and always returns true.
        if (!execute(sender, commandLine.split(" "))) {
            System.out.println("Console ran: " + commandLine);
        }
        return true;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }
}
