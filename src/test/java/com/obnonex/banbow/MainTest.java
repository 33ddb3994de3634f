/*
 * Feeds typed lines to the stub server through standard input, with a temporary folder as its
 * plugin root, and checks the whole of standard output. The input is two streams read one after
 * the other, so the config change lands between them.
 */
package com.obnonex.banbow;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
    // Refusals give no bow; it bans by the saved config.yml, kicks once that is set false and reloaded, not without permission
    @Test
    public void banBow() throws Exception {
        Path folder = Files.createTempDirectory(null), config = folder.resolve("BanBow/config.yml");
        // Each read from this second stream first rewrites every "true" in config.yml as "false".
        // It throws if the file does not exist by then.
        InputStream reload = new FilterInputStream(new ByteArrayInputStream("alice /banbow reload\nalice shoots bob\nalice joins\nalice shoots bob\n".getBytes())) {
            public int read(byte[] bytes, int offset, int length) throws IOException {
                Files.writeString(config, Files.readString(config).replace("true", "false"));
                return super.read(bytes, offset, length);
            }
        };
        System.setIn(new SequenceInputStream(new ByteArrayInputStream(("console /banbow\nbob joins\nbob /banbow\nalice joins deathbow.spawn\n"
                + "alice /banbow foo\nalice shoots bob\nalice /banbow\nalice shoots bob\n").getBytes()), reload));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Server.main(new String[] {folder.toString()});
        // Alice's first shot, made before she has the bow, prints nothing. Rejoining keeps her
        // inventory, so her last shot still uses the bow.
        assertEquals("Only players can use this command\n[bob] No Permission!\n[alice] Too many args\n[alice] Use is wisley, my son\n"
                + "WITHER_SKULL at bob\nbob kicked: You were Banned using BanBow\nbob banned: true\n[Broadcast] bob Was Banned using BanBow\n"
                + "[alice] You Banned bob\n[alice] You Kicked bob\nbob kicked: You were Kicked using BanBow\n", out.toString());
    }
}
