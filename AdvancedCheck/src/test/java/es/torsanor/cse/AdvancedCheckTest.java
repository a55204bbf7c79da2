/*
 * Runs the AdvancedCheck plug-in on a StandInServer from scripted lines and checks the text it
 * prints to the console and to players. run builds a new server over the test's temporary folder,
 * loads the compiled classes and returns everything printed as one string. config writes an edited
 * copy of the packaged config.yml where the plug-in reads it, before a run. Since folder stays the
 * same for the whole test method, a later run in the same test sees files an earlier run wrote.
 */
package es.torsanor.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class AdvancedCheckTest {
    @TempDir
    File folder;

    private String run(String... lines) throws Exception {
        // The stream autoflushes and is read back as UTF-8, so the § of colour codes compares
        // correctly with the expected strings.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        // Classes and resources come from target/classes, so the project must be compiled before
        // these tests run.
        server.load(new File("target/classes"));
        server.run(lines);
        return out.toString("UTF-8");
    }

    /**
     * Copies the packaged config.yml, replaces every occurrence of from with to, and returns the
     * result so a test can compare it with the file later. With from equal to to, it writes the
     * packaged file unchanged.
     */
    private String config(String from, String to) throws Exception {
        File file = new File(folder, "plugins/AdvancedCheck/config.yml");
        String edited = new String(Files.readAllBytes(new File("target/classes/config.yml").toPath()),
                StandardCharsets.UTF_8).replace(from, to);
        // mkdirs lets the file be written before the plug-in has ever created its data folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), edited.getBytes(StandardCharsets.UTF_8));
        return edited;
    }

    @Test
    void enablingSaysReadyAndWritesTheConfigOnceKeepingEdits() throws Exception {
        // With no lines to run, the run only enables the plug-in, and its ready message is the
        // whole output.
        assertEquals("§a[AdvancedCheck] Ready to catch the hackers!\n", run());
        File file = new File(folder, "plugins/AdvancedCheck/config.yml");
        // After the first enable, the data folder holds a config identical to the packaged one.
        assertEquals(config("", ""), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        String edited = config("You do not have permission", "No permission");
        // Bob lacks the permission, so the reply uses the edited wording, which shows the run read
        // the file written just before it.
        assertTrue(run("join Bob", "Bob /check Bob").contains("[Bob] No permission to use this command."));
        // Enabling again left the edited file in place.
        assertEquals(edited, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void checkNeedsItsPermissionAndAName() throws Exception {
        // Each join line lists the player's permissions after the name. Bob has none and is
        // refused. Admin has command.check but gives no name, so he gets the usage line.
        String out = run("join Admin command.check", "join Bob", "Bob /check Admin", "Admin /check");
        assertTrue(out.contains("[Bob] You do not have permission to use this command."));
        assertTrue(out.contains("[Admin] §cUsage: /check <player>"));
    }

    @Test
    void checkTogglesACheckOfAnOnlinePlayer() throws Exception {
        // The expected text is one unbroken stretch. The first /check Bob starts a check and the
        // second ends it. Zed is not online. The last line has no sender, so it runs as the
        // console, whose replies carry no [name] prefix; it starts a new check on Bob.
        String out = run("join Admin command.check", "join Bob", "Admin /check Bob", "Admin /check Bob",
                "Admin /check Zed", "/check Bob");
        assertTrue(out.contains("[Admin] §aThe player is now under check.\n[Bob] §cYou are being checked for hacks.\n"
                + "[Bob] §cDo not leave the server or you will be banned.\n"
                + "[Admin] §aThe check of the player is finished.\n[Bob] §aYour check is finished. Thank you!\n"
                + "[Admin] That player is not online.\n"
                + "§aThe player is now under check.\n[Bob] §cYou are being checked for hacks.\n"));
    }

    @Test
    void aCheckedPlayerCanNotMoveBeHurtBreakOrPlace() throws Exception {
        // Admin holds every permission through "*". Bob, under check, stays at the origin after
        // moving, cannot be hurt, and cannot break or place. Admin is not checked and does all
        // four.
        String out = run("join Admin *", "join Bob", "Admin /check Bob", "move Bob 5 0 5", "attack Admin Bob",
                "break Bob", "place Bob", "move Admin 5 0 5", "attack Bob Admin", "break Admin", "place Admin");
        assertTrue(out.contains("Bob stands at 0.0 0.0 0.0\nThe attack on Bob was cancelled\n"
                + "Bob could not break the block: cancelled\nBob could not place the block: cancelled\n"
                + "Admin stands at 5.0 0.0 5.0\nAdmin was hurt\nAdmin broke a block\nAdmin placed a block\n"));
    }

    @Test
    void aCheckedPlayerWhoQuitsIsAnnouncedAndBannedWhenBanOnDisconnect() throws Exception {
        // The script runs twice. Bob is checked, quits and rejoins. Carl does the same without a
        // check, as a control.
        String[] lines = {"join Admin *", "join Bob", "join Carl", "Admin /check Bob", "quit Bob", "quit Carl",
            "join Bob", "join Carl"};
        String out = run(lines);
        // The announcement reaches every online player, Bob included, before his quit is shown.
        assertTrue(out.contains("[Admin] §cBob left the server during a check.\n[Bob] §cBob left the server during a check.\n"
                + "[Carl] §cBob left the server during a check.\nBob left the game\n"));
        // On rejoining, Bob is kicked with the ban message; Carl is neither announced nor kicked.
        assertTrue(out.contains("Bob was kicked: §cYou are banned for leaving the server during a check."));
        assertFalse(out.contains("Carl left the server during a check"));
        assertFalse(out.contains("Carl was kicked"));

        // The second run reads the edited config. The announcement is still sent, but nobody is
        // kicked.
        config("ban_on_disconnect: true", "ban_on_disconnect: false");
        out = run(lines);
        assertTrue(out.contains("[Admin] §cBob left the server during a check."));
        assertFalse(out.contains("was kicked"));
    }
}
