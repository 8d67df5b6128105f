/*
 * Bukkit plugin entry point that logs a banner, then sets up the settings file, the command
 * executor, the event listeners and the Vault permission lookup, in that order. Files must come
 * first because the command and listener constructors read the settings holder from the shared
 * FilesManager. The permission lookup is stored statically and only read later, when the listeners
 * handle events, so it can be set up last.
 */
package me.cyvara.noopplayer;

import me.cyvara.noopplayer.services.CommandsManager;
import me.cyvara.noopplayer.services.DependenciesManager;
import me.cyvara.noopplayer.services.FilesManager;
import me.cyvara.noopplayer.services.ListenersManager;

import org.bukkit.plugin.java.JavaPlugin;

public final class NoOpPlayer extends JavaPlugin {

    /**
     * Created along with the plugin but empty until registerFiles runs, so
     * getFilesManager().getFiles() returns null before onEnable reaches that step.
     */
    private final FilesManager filesManager = new FilesManager(this);

    @Override
    public void onEnable() {
        getLogger().info("");
        getLogger().info("Loading NoOpPlayer v" + getDescription().getVersion());
        getLogger().info("Made by: " + getDescription().getAuthors());
        getLogger().info("");

        registerFiles();
        registerCommands();
        registerListeners();
        registerDependencies();

        getLogger().info("Plugin has been loaded.");
    }

    @Override
    public void onDisable() {
        getLogger().info("You have a good day. :)");
    }

    private void registerFiles(){
        filesManager.filesRegister();
    }

    private void registerCommands() {
        CommandsManager commandsManager = new CommandsManager(this);
        commandsManager.registerCommands();
    }

    private void registerDependencies(){
        DependenciesManager depend = new DependenciesManager(this);
        depend.setupPermissions();
    }

    private void registerListeners(){
        ListenersManager listenersManager = new ListenersManager(this);
        listenersManager.setupListeners();
    }

    public FilesManager getFilesManager() {
        return filesManager;
    }
}
