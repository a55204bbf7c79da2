/*
 * Checks the config QBFly writes when enabled and its /fly toggle, run on a StandInServer.
 */
package es.torsanor.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class QBFlyTest {
    @TempDir
    File folder;

    @Test
    void flyTogglesFlightWithPermissionAndIsRefusedWithout() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        // Loading alone enables the plug-in, which writes config.yml with the three messages read
        // below.
        server.load(new File("target/classes"));

        YamlConfiguration written = YamlConfiguration.loadConfiguration(new File(folder, "plugins/QBFly/config.yml"));
        // The file keeps the & codes. They become § only in the sent messages, as the later
        // assertion shows.
        assertEquals("&cYou do not have permission to fly.", written.getString("NoPermQBFly"));
        assertEquals("&aFlight enabled.", written.getString("EnableQBFly"));
        assertEquals("&cFlight disabled.", written.getString("DisableQBFly"));

        // Steve turns flight on and then off. Alex lacks qbfly.use. The console is told only
        // players can fly.
        server.run("join Steve qbfly.use", "join Alex", "Steve /fly", "Alex /fly", "Steve /fly", "/fly");
        assertTrue(out.toString("UTF-8").contains("[Steve] §aFlight enabled.\n[Alex] §cYou do not have permission to fly."
                + "\n[Steve] §cFlight disabled.\n§cOnly players can fly."));
        // Flight ends off for both players: Steve turned it back off, and Alex never got it.
        assertFalse(server.getPlayer("Steve").getAllowFlight());
        assertFalse(server.getPlayer("Alex").getAllowFlight());
    }
}
