/*
 * Runs QBChatColor's /ccolor command on a StandInServer from scripted lines and checks what
 * players see and how their chat is coloured.
 */
package es.torsanor.cse;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class QBChatColorTest {
    private static final String CODES = "§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e";

    @TempDir
    File folder;

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.run(lines);
        return out.toString("UTF-8");
    }

    @Test
    void aCodeWithItsPermissionColoursLaterChatAndWithoutItSendsTheRankMessage() throws Exception {
        // Steve holds the permissions for dark red and green only; Alex holds none.
        String out = run("join Steve ChatColor.DARK_RED ChatColor.GREEN", "join Alex", "Steve /ccolor DARK_RED",
                "Steve hi", "Alex /ccolor 4", "Alex hey", "Steve /ccolor 4", "Steve /ccolor a", "Steve yo");
        assertTrue(out.contains("[Steve] §eYou chat color has been set to §4Dark Red"));
        // The expected chat line begins with the chosen code twice before the text.
        assertTrue(out.contains("<Steve> §4§4hi"));
        // Alex, without the permission, gets the rank message and his chat stays uncoloured.
        assertTrue(out.contains("[Alex] §cYou need at least §7rank §cto be able to use this command!"));
        assertTrue(out.contains("<Alex> hey"));
        // After /ccolor 4 and then a, the last code set colours Steve's next chat.
        assertTrue(out.contains("<Steve> §a§ayo"));
    }

    @Test
    void noCodeSendsTheListAndHelpNeedsItsPermission() throws Exception {
        String out = run("join Steve ChatColor.HELP", "join Alex", "Steve /ccolor", "Steve /ccolor help",
                "Alex /ccolor help");
        // Together, the two commands give the list with an extra §c, then the plain list, then the
        // help's author line, in that order.
        assertTrue(out.contains("[Steve] §c" + CODES + "\n[Steve] " + CODES + "\n[Steve] §aPlugin created by"));
        assertTrue(out.contains("[Alex] §c[CC] §cYou do not have acess to the help argument!"));
        // Alex is refused help and does not get the list either.
        assertFalse(out.contains("[Alex] " + CODES));
    }
}
