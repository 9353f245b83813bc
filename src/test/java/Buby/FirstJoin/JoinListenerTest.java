/*
 * Runs the plug-in end to end: each test feeds script lines to the stub server through standard
 * input and compares the "name: message" lines it prints to standard output.
 */
package Buby.FirstJoin;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;

public class JoinListenerTest extends Assert {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own data folder, while two
	 * runs within one test share it.
	 */
	String folder = "target/" + System.nanoTime();

	String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { folder });
		return out.toString("UTF-8");
	}

	@Test
	public void firstJoinIsBroadcast() throws Exception {
		assertEquals("A: §eHi A #1\nA: §eHi B #2\nB: §eHi B #2\n", run("join A\njoin B\njoin B"));
	}

	@Test
	public void setPublicAnnounce() throws Exception {
		assertEquals("B: §eHi B #2\nA: §cMust set to true or false\n", run("op A\nA /setpublicannounce FALSE\njoin B\nA /setpublicannounce x"));
	}

	@Test
	public void setJoinMessage() throws Exception {
		assertEquals("A: /SetJoinMessage <message>\nA: /setjoinmessage <message>\nA:  §aHi B\nB:  §aHi B\n", run("A /SetJoinMessage x\nop A\nA /setjoinmessage\nA /setjoinmessage &aHi %PLAYER\njoin B"));
	}

	@Test
	public void getSettingsAfterRestart() throws Exception {
		run("op A\nA /setpublicannounce false");
		// This second run reads the value saved by the first run, because both runs use this
		// instance's folder.
		assertEquals("A: §eJoin Message:§7&eHi %PLAYER #%COUNT\nA: §ePublic Announce: §7false\n", run("op A\nA /getsettings"));
	}
}
