/*
 * Each test runs the stub server's main loop with two slots on scripted join and command lines
 * from standard input, then compares the captured output with the expected transcript; three tests
 * delete or rewrite the config file first.
 */
package plugin.fulljoinvip;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class FullJoinVipTest {

    private static final File CONFIG = new File("plugins/FullJoinVip/config.yml");

    private static String run(String lines) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        Server.main(new String[] {"2"});
        // ChatColor codes begin with character 167, so swapping it for & lets expected strings
        // spell colors as &c or &b.
        return buf.toString("UTF-8").replace((char) 167, '&');
    }

    @Test
    public void fullServerLetsInHoldersAndOps() throws Exception {
        CONFIG.delete();
        // Two slots: a and b fill the server, c gets in by permission and o as op, and d is
        // refused.
        assertEquals("a joined, 1 online\nb joined, 2 online\nc joined, 3 online\no joined, 4 online\nd refused: Server Full\n",
                run("join a\njoin b\njoin c fulljoin.allow\njoin o op\njoin d\n"));
        assertEquals(true, CONFIG.exists());
    }

    @Test
    public void kickFreesASlotButNeverOps() throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), "kick: true\nkick-message: '&cGo^away'\n".getBytes());
        // Kick on: c's join kicks a but not op o, and the ^ prints as a line break; d then finds
        // only o and c online, so nobody is kicked.
        assertEquals("o joined, 1 online\na joined, 2 online\na kicked: &cGo\naway\nc joined, 2 online\nd joined, 3 online\n",
                run("join o op\njoin a\njoin c fulljoin.allow\njoin d fulljoin.allow\n"));
    }

    @Test
    public void listShowsOpsThenHolders() throws Exception {
        CONFIG.delete();
        assertEquals("a joined, 1 online\na <- &cNo players online\no joined, 2 online\nc joined, 3 online\nc <- &bOps:\nc <- &bo\n"
                + "c <- &b1/2 player (s)\nc <- &bPlayers allowed:\nc <- &bc\nc <- &b1/2 player (s)\n",
                run("join a\na /fulljoin list\njoin o op\njoin c fulljoin.allow\nc /fulljoin list\n"));
    }

    @Test
    public void bareCommandShowsUsageToPlayersOnly() throws Exception {
        assertEquals("a joined, 1 online\na <- &eFullJoinVip 1.0\na <- &bUsage:\n\na <- &c/fulljoin list&b - Show Online players with permissions.\n\n",
                run("join a\na /fulljoin\na /fulljoin x\nconsole /fulljoin\n"));
    }
}
