/*
 * Runs the CCGNColor plug-in on a StandInServer from scripted lines and checks its name colours,
 * its optional database and the statistics it sends. run gives each call a new server over the
 * same temporary folder. write puts a config file in place before a run, so settings a test writes
 * hold for every later run in that test. The database test runs only when CCGN_DB_HOST is set. The
 * statistics test starts StatsService on a free port and points the metrics config at it.
 */
package es.torsanor.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;
import standin.StatsService;

class CCGNColorTest {
    /**
     * Both /color zz and a bare /color are expected to give this reply.
     */
    private static final String NOT_FOUND = "§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e";

    @TempDir
    File folder;

    private void write(String path, String contents) throws Exception {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), contents.getBytes(StandardCharsets.UTF_8));
    }

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.run(lines);
        return out.toString("UTF-8");
    }

    /**
     * Counts occurrences of part. Pattern.quote makes characters such as [ literal. The limit -1
     * keeps trailing empty pieces, so a match at the very end still counts. For example, "ab ab"
     * split on "ab" gives "", " " and "", three pieces, so the count is 2.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void colorSetsYourOwnNameColour() throws Exception {
        // Steve has colorname.changecolor; Alex has no permissions.
        String out = run("join Steve colorname.changecolor", "join Alex", "Steve /color 1", "Steve hi",
                "Steve /colour gray", "Steve /color c", "Steve /color 4", "Steve /color reset", "Steve hi",
                "Steve /color rainbow", "Steve hi", "Steve /color help", "Steve /color zz", "Steve /color",
                "Alex /color a", "Alex hi");
        // Codes and colour names are both accepted, and /colour works as an alias. A set by name
        // gets the other reply wording. Each code set is answered exactly once.
        assertEquals(1, count(out, "[Steve] §eYou nick color has been set to §1Dark Blue"));
        assertTrue(out.contains("<§1Steve§f> hi"));
        assertTrue(out.contains("[Steve] §aYour name color is now §7GRAY"));
        assertEquals(1, count(out, "[Steve] §eYou nick color has been set to §cRed"));
        assertEquals(1, count(out, "[Steve] §eYou nick color has been set to §4Dark Red"));
        // reset returns the name to §f, as the chat line right after shows.
        assertTrue(out.contains("[Steve] §aYour name color is now §fdefault§2\n<§fSteve> hi"));
        // rainbow colours each letter of the name in turn and ends with §r.
        assertTrue(out.contains("<§4S§ct§ee§av§9e§r> hi"));
        assertTrue(out.contains("[Steve] §a/color reset <- Reset to white."));
        assertEquals(2, count(out, "[Steve] " + NOT_FOUND));
        // Alex, who lacks the permission, gets no reply at all and keeps the default §f name.
        assertFalse(out.contains("[Alex]"));
        assertTrue(out.contains("<§fAlex> hi"));
    }

    @Test
    void anAdminSetsAnotherPlayersNameColour() throws Exception {
        // Steve has colorname.admin and names a target before the colour. Bob has only
        // changecolor.
        String out = run("join Steve colorname.admin", "join Alex", "join Bob colorname.changecolor",
                "Steve /color Alex RAINBOW", "Alex hi", "Steve /color Alex reset", "Alex hi", "Steve /color Alex blue",
                "Alex hi", "Steve /color Zed RED", "Steve /color Alex PINK", "Bob /color Alex RED",
                "Steve /color Alex RED now", "/color Alex RED");
        // Setting another player's colour messages the setter first and then the target. On reset,
        // the target hears first.
        assertTrue(out.contains("[Steve] §aYou set the name of §7Alex§2 to §4R§6I§eN§aB§1O§dW§2\n"
                + "[Alex] §aAn admin set your name to §4R§6I§eN§aB§1O§dW§2\n<§4A§cl§ee§ax§r> hi"));
        assertTrue(out.contains("[Alex] §aAn admin reset your name to §fdefault§2\n"
                + "[Steve] §aYou reset the name of §7Alex§2 to §fdefault§2\n<§fAlex> hi"));
        assertTrue(out.contains("<§9Alex§f> hi"));
        assertTrue(out.contains("[Steve] §cError:  is not online!"));
        // PINK is not a colour, so the second argument is rejected.
        assertTrue(out.contains("[Steve] §cError: args[1] is invalid."));
        assertTrue(out.contains("[Bob] §cError: You don't have permission!"));
        // Three arguments are too many. The console, which is not a player, is refused on the very
        // next line.
        assertTrue(out.contains("[Steve] §cError: Too many args!\n§cError: Only players can use this command!"));
    }

    @Test
    void withTheDatabaseANameColourComesBackOnTheNextJoin() throws Exception {
        String host = System.getenv("CCGN_DB_HOST");
        // The test is skipped, not failed, when no database host is given.
        assumeTrue(host != null, "CCGN_DB_HOST names no MariaDB database (.ci/run sets it)");
        // The table name ends in System.nanoTime(), so each run starts with an empty table of its
        // own in a shared database.
        write("plugins/CCGNColor/config.yml", "database:\n  enable: true\n  host: '" + host + "'\n  table: names"
                + System.nanoTime() + "\n");
        // The first server stores Steve's colour when he quits. The second server is new, so it
        // can only get the colour back from the database. Alex has no stored row and gets the
        // default.
        run("join Steve *", "Steve /color a", "quit Steve");
        assertTrue(run("join Steve *", "Steve hi", "join Alex", "Alex hi").contains("<§aSteve§f> hi\nAlex joined the game\n<§fAlex> hi"));
    }

    @Test
    void aDatabaseOutOfReachLeavesThePluginWorkingWithoutIt() throws Exception {
        // The host points at port 1 on this machine. The assertions expect the connection to fail
        // and the warning to be logged.
        write("plugins/CCGNColor/config.yml", "database:\n  enable: true\n  host: 'localhost:1/ccgncolor'\n");
        String out = run("join Steve *", "Steve /color a", "Steve hi", "quit Steve", "join Steve", "Steve hi");
        assertTrue(out.contains("WARNING: Could not use the database, name colours are not stored"));
        // The colour lasts only until Steve quits; after he rejoins, he has the default §f again.
        assertTrue(out.contains("<§aSteve§f> hi\nSteve left the game\nSteve joined the game\n<§fSteve> hi"));
    }

    @Test
    void statisticsReachTheStatsService() throws Exception {
        ByteArrayOutputStream reports = new ByteArrayOutputStream();
        // Port 0 lets the system choose a free port, which is read back for the url.
        HttpServer stats = StatsService.start(0, new PrintStream(reports, true, "UTF-8"));
        try {
            String url = "url: http://localhost:" + stats.getAddress().getPort() + "/\n";
            // The metrics file holds only the url, so opt-out is missing and is read as false.
            write("plugins/PluginMetrics/config.yml", url);
            write("plugins/CCGNColor/config.yml", "sharePlayerCount: true\n");
            run("join Steve");
            // Three reports are expected, in order. The first is the name and version, in the form
            // Metrics.start builds. The second is the player count at start, 0. The last has
            // online=false and counts Steve, who is still on.
            assertEquals("report: plugin=CCGNColor&version=1.0\nreport: plugin=CCGNColor&players=0&online=true\n"
                    + "report: plugin=CCGNColor&players=1&online=false\n", reports.toString("UTF-8"));

            // doUpdates without sharePlayerCount adds no reports, as the final count of three
            // lines shows.
            write("plugins/CCGNColor/config.yml", "doUpdates: true\n");
            run("join Steve");
            write("plugins/PluginMetrics/config.yml", "opt-out: true\n" + url);
            write("plugins/CCGNColor/config.yml", "sharePlayerCount: true\n");
            // With opt-out true, the run logs that statistics are off and sends nothing.
            assertTrue(run("join Steve").contains("Statistics are off"));
            assertEquals(3, reports.toString("UTF-8").split("\n").length);
        } finally {
            // The stats service is stopped even when an assertion fails.
            stats.stop(0);
        }
    }
}
