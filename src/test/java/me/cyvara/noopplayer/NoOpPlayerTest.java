/*
 * Runs the plug-in end to end on org.bukkit.Server: each test writes settings.yml with two denied
 * groups, a bypass permission and one kick command, starts a server with or without Vault, types
 * console lines and compares what was printed.
 */
package me.cyvara.noopplayer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NoOpPlayerTest {

    /**
     * Under the working directory, where Server.start puts the data folder of the plug-in.
     */
    private static final Path SETTINGS = Path.of("plugins/NoOpPlayer/settings.yml");
    /**
     * The kick line's %player% and %reason% become the player name and the reason-permission
     * value, giving "kick A R".
     */
    private static final String RULES = "settings: {groups-deny: [G, H], permission-bypass: nnp.bypass, bypass-message-option: true,"
            + " bypass-message: '&aBypass', options: {reason-permission: R, commands: ['kick %player% %reason%']}}";

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeEach
    void setUp() throws Exception {
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, RULES);
        System.setOut(new PrintStream(log, true));
    }

    @AfterEach
    void tearDown() {
        System.setOut(stdout);
    }

    private static Server run(boolean vault, String... lines) throws Exception {
        Server server = Server.start(vault);
        for (String line : lines) {
            server.console(line);
        }
        return server;
    }

    private String actions() {
        // Strips INFO log lines, keeping player messages, console commands and warnings.
        return log.toString().replaceAll("\\[INFO].*\n", "");
    }

    @Test
    void enableWritesTheDefaultSettingsOnceAndKeepsAnEditedFile() throws Exception {
        run(true);
        assertEquals(RULES, Files.readString(SETTINGS));
        Files.delete(SETTINGS);
        run(true).getPluginManager().disablePlugins();
        // With the file deleted, start copies the bundled default, the same as the build's
        // classes/settings.yml.
        assertEquals(Files.readString(Path.of("classes/settings.yml")), Files.readString(SETTINGS));
        assertTrue(log.toString().endsWith("You have a good day. :)\n"));
    }

    @Test
    void withoutVaultThePluginDisablesItselfAndJoinsRunNothing() throws Exception {
        run(false, "join A op", "npp");
        assertTrue(log.toString().contains("You cannot load the dependency 'Vault'"));
        // Once disabled, the plug-in's command is no longer found, so npp gets the server's
        // unknown-command reply.
        assertEquals("Unknown command. Type \"/help\" for help.\n", actions());
    }

    @Test
    void joinRunsTheCommandsOnOpsAndDeniedGroupsUnlessBypassed() throws Exception {
        run(true, "join A op", "join B group=G group=H group=X", "join C group=G group=H perm=nnp.bypass", "join D group=X");
        // B is in both denied groups, so the command runs once per group; C is bypassed and D is
        // in neither.
        assertEquals("Console ran: kick A R\nConsole ran: kick B R\nConsole ran: kick B R\nC <- Bypass\n", actions());
    }

    @Test
    void moveRunsTheCommandsAgainButSendsNoBypassMessage() throws Exception {
        run(true, "join A op", "join B group=G", "join C group=G perm=nnp.bypass", "join D", "move A", "move B", "move C", "move D");
        // A move repeats the checks, but C gets no second bypass message.
        assertEquals("Console ran: kick A R\nConsole ran: kick B R\nC <- Bypass\nConsole ran: kick A R\nConsole ran: kick B R\n", actions());
    }

    @Test
    void reloadReadsTheEditedSettingsAndLogsABrokenFile() throws Exception {
        Server server = run(true, "join A op");
        // Turns kick into ban and the bypass message off, so C gets nothing after reload.
        Files.writeString(SETTINGS, RULES.replace("kick", "ban").replace("true", "false"));
        server.console("npp reload");
        server.console("join B op");
        server.console("join C group=G perm=nnp.bypass");
        assertEquals("Console ran: kick A R\n[NPP] Plugin has been reloaded!\nConsole ran: ban B R\n", actions());
        // An unclosed flow sequence fails to parse, and FileCreator logs it as SEVERE.
        Files.writeString(SETTINGS, "settings: [");
        server.console("npp reload");
        assertTrue(log.toString().contains("[SEVERE] [NoOpPlayer] Could not load settings.yml: "));
    }

    @Test
    void commandAnswersPermittedPlayersAndTheConsoleAndCompletesSubcommands() throws Exception {
        run(true, "join E", "join F perm=nnp.commands", "as E npp about", "as F npp about", "as F npp help", "as F npp",
                "as F npplayer reload", "npp", "tab F npp re", "tab F npp ", "tab F npp reload ");
        // npplayer is an alias of npp; "npp " completes an empty argument to all three names,
        // while "npp reload " has two arguments and gets none.
        assertEquals("E <- [NPP] You don't have permissions.\nF <- [NPP] NoOpPlayer | Version: 1.0\nF <- [NPP] Plugin by: Aldwin\n"
                + "F <- NoOpPlayer | Commands:\nF <- \nF <- * /npp about | Show version and details\nF <- * /npp reload | Reload settings\n"
                + "F <- [NPP] Unknown command, please use /npp help\nF <- [NPP] Plugin has been reloaded\n"
                + "[WARNING] [NoOpPlayer] Config has been reloaded by F\n[NPP] Unknown command, please use /npp help\n"
                + "reload\nabout\nhelp\nreload\n", actions());
    }
}
