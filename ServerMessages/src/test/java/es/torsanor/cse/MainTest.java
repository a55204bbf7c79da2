/*
 * Checks ServerMessages' timed broadcasts. run writes config.yml first, then starts a new server
 * and runs the lines.
 */
package es.torsanor.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class MainTest {
    @TempDir
    File folder;

    private String run(String config, String... lines) throws Exception {
        File file = new File(folder, "plugins/ServerMessages/config.yml");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.run(lines);
        return out.toString("UTF-8");
    }

    @Test
    void broadcastsTheMessagesInTurnEveryDelayTicksFromTheFirstAgainAfterTheLast() throws Exception {
        // The first message goes out before Steve joins. Waiting 7 ticks with a delay of 2 gives
        // three more broadcasts, which wrap back to the first. Each is shown to Steve and on the
        // console, with &a turned into §a.
        String out = run("Messages: ['&aone', two, three]\ndelay: 2\n", "join Steve", "wait 7");
        assertEquals(Arrays.asList("§aone", "Steve joined the game", "[Steve] two", "two", "[Steve] three", "three",
                "[Steve] §aone", "§aone"), Arrays.asList(out.split("\\R")));
    }

    @Test
    void anEmptyListBroadcastsNothing() throws Exception {
        // An empty list prints nothing, even over 7 ticks.
        assertEquals("", run("Messages: []\ndelay: 2\n", "wait 7"));
    }
}
