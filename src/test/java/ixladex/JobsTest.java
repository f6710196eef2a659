package ixladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job, each through the started game with the mixins applied. */
class JobsTest {
	/**
	 * JUnit gives each test a new empty directory, so servers.dat and the names file start absent
	 * and each run sees only what that test wrote.
	 */
	@TempDir Path dir;

	/**
	 * Each address becomes a clipboard set followed by Ctrl+V, e.g. paste("a.net", "b.net") gives
	 * "clipboard a.net;key 86 2;clipboard b.net;key 86 2;".
	 */
	static String paste(String... addresses) {
		StringBuilder commands = new StringBuilder();
		for (String address : addresses) commands.append("clipboard ").append(address).append(";key 86 2;");
		return commands.toString();
	}

	String file(String name) throws Exception {
		return Files.readString(dir.resolve(name));
	}

	/**
	 * The limit -1 keeps trailing empty pieces, so a match at the very end still counts: "xI"
	 * split on "I" gives ["x", ""], one match, where the plain split would give ["x"] and zero;
	 * the part is read as a regex.
	 */
	static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	void startAppliesMixinsAndRegistersFiveKeyBindings() throws Exception {
		// mixin.debug.export makes Mixin write each transformed class under .mixin.out in the
		// working directory, which the second loop checks per mixin target.
		String out = Game.run(dir, "", "-Dmixin.debug.export=true");
		assertTrue(out.contains("Hello Fabric world!"), out);
		for (String key : List.of("add_server (65)", "delete_server (261)", "copy_ip (67)", "paste_ip (86)", "reload (82)")) {
			assertTrue(out.contains("key.better-serverlist." + key + " in better-serverlist:keybindings"), key);
		}
		for (String target : List.of("class_500", "class_422", "class_641", "class_7528", "class_4267$class_4270")) {
			assertTrue(Files.exists(dir.resolve(".mixin.out/class/net/minecraft/" + target + ".class")), target);
		}
	}

	@Test
	void listRowIsLaidOutAgainOnResize() throws Exception {
		String out = Game.run(dir, "render;resize 600 300;render");
		// Cuts from the first frame heading to the second, leaving the 400x240 frame alone.
		String first = out.substring(out.indexOf("screen "), out.lastIndexOf("screen "));
		assertTrue(first.contains("text \"Play Multiplayer\" x=0 y=4 "), first);
		// 'List 1' is 6 × 6 = 36 px wide, centred on x=200 (182 to 218); the 10 px item after it
		// starts 2 px later at 220.
		assertTrue(first.contains("text \"List 1\" x=182 y=18 w=36"), first);
		assertTrue(first.contains("x=220 y=18 w=10"), first);
		assertTrue(first.contains("button \"<\" x=22 y=188") && first.contains("button \">\" x=358 y=188"), first);
		assertFalse(first.contains("field"), first);
		String resized = Game.last(out);
		// Widening by 200 moves centred items right by 100 (182 to 282), and the 60 px taller
		// window moves the bottom arrows down by 60 (188 to 248).
		assertTrue(resized.contains("text \"List 1\" x=282 y=18") && resized.contains("x=320 y=18 w=10"), resized);
		assertTrue(resized.contains("button \"<\" x=122 y=248") && resized.contains("button \">\" x=458 y=248"), resized);
	}

	@Test
	void switchingListsSavesAndLoadsEachAndStopsAtOne() throws Exception {
		// Paste in list 1, Right (262) to list 2, paste there, click the '>' button at (358,188)
		// to reach list 3, then Left (263) three times.
		String out = Game.run(dir, paste("a.one.net") + "key 262;" + paste("b.two.net") + "click 360 190;render;key 263;key 263;key 263;render");
		assertTrue(out.contains("text \"List 3\""), out);
		assertFalse(out.contains("List 0"), out);
		String last = Game.last(out);
		// Three Left presses from list 3 reach list 1 and stop there, showing only list 1's own
		// server.
		assertTrue(last.contains("text \"List 1\"") && last.contains("row 0 \"A One\"") && !last.contains("row 1"), last);
		assertEquals("A One\ta.one.net\n", file("servers.dat"));
		assertEquals("B Two\tb.two.net\n", file("servers_2.dat"));
	}

	@Test
	void renamedListKeepsItsNameAfterRestart() throws Exception {
		// (221,20) hits the 10 px item beside the name, which opens the name field; 257 is Enter.
		String out = Game.run(dir, "click 221 20;render;type x;render;key 257");
		assertTrue(out.contains("field \"List 1\" x=174 y=13 w=52 focused"), out);
		// The field is the text width plus 16 and stays centred: 6 characters give 52 at 200 - 26
		// = 174, 7 give 58 at 171.
		assertTrue(out.contains("field \"List 1x\" x=171 y=13 w=58 focused"), out);
		assertTrue(file("better-serverlist-names.properties").contains("1=List 1x"));
		// A second process reads the name back from the properties file; 7 characters are 42 wide,
		// centred at 179.
		assertTrue(Game.run(dir, "render").contains("text \"List 1x\" x=179 y=18"));
	}

	@Test
	void renameEndsOnKeypadEnterEscOrClickOutside() throws Exception {
		// Each typed letter widens the centred name by 6 px and moves its item right by 3, hence
		// clicks at 221, 224 and 227; 335 is keypad Enter, 256 Escape, and (5,100) lies outside.
		String out = Game.run(dir, "click 221 20;type a;key 335;click 224 20;type b;key 256;click 227 20;type c;click 5 100;render");
		String last = Game.last(out);
		// Escape keeps the typed letter and leaves the multiplayer screen open.
		assertTrue(last.startsWith("screen Play Multiplayer") && last.contains("text \"List 1abc\"") && !last.contains("field"), last);
	}

	@Test
	void eachListHasItsFileAndAnEmptyUnnamedOneNone() throws Exception {
		// A list holding a server gets its own file, while the untouched list 1 gets none.
		Game.run(dir, "key 262;" + paste("c.net"));
		assertEquals("C\tc.net\n", file("servers_2.dat"));
		assertFalse(Files.exists(dir.resolve("servers.dat")));
		// Deleting the only server of unnamed list 2 removes its file.
		Game.run(dir, "key 262;click 100 40;key 261");
		assertFalse(Files.exists(dir.resolve("servers_2.dat")));
		// After the name is confirmed with Enter, leaving the empty list still writes an empty
		// file for it.
		Game.run(dir, "key 262;click 221 20;key 257;key 263");
		assertEquals("", file("servers_2.dat"));
	}

	@Test
	void ctrlAAddsANamedServerAndCancelNothing() throws Exception {
		// Ctrl+A opens the add screen; per the assertions (200,160) saves the server and (200,180)
		// discards it.
		String out = Game.run(dir, "key 65 2;render;type play.example.net;click 200 160;key 65 2;type other.net;click 200 180;render");
		assertTrue(out.contains("screen Edit Server Info"), out);
		String last = Game.last(out);
		assertTrue(last.contains("row 0 \"Example\" play.example.net") && !last.contains("row 1"), last);
		assertEquals("Example\tplay.example.net\n", file("servers.dat"));
	}

	@Test
	void deleteRemovesTheSelectedServer() throws Exception {
		String last = Game.last(Game.run(dir, paste("a.net", "b.net") + "click 100 40;key 261;render"));
		assertTrue(last.contains("row 0 \"B\"") && !last.contains("row 1"), last);
		assertEquals("B\tb.net\n", file("servers.dat"));
	}

	@Test
	void ctrlCCopiesTheSelectedAddress() throws Exception {
		// The clipboard is set to 'other' first, so the address can only come from Ctrl+C.
		String last = Game.last(Game.run(dir, paste("mc.example.net:25565") + "clipboard other;click 100 40;key 67 2;render"));
		assertTrue(last.contains("clipboard mc.example.net:25565"), last);
	}

	@Test
	void ctrlVAddsTheAddressOrShowsUpToFiveToastsFor4s() throws Exception {
		String nope = paste("nope", "nope", "nope", "nope", "nope", "nope");
		// Seven pastes, six invalid; frames[0] is output before the first render, then one frame
		// per render.
		String[] frames = Game.run(dir, paste("mc.example.net:25565") + nope + "render;wait 4100;render;" + paste("nope") + "render;key 65 2;render").split("screen ");
		assertTrue(frames[1].contains("row 0 \"Example\" mc.example.net:25565"), frames[1]);
		// Only five of six toasts show; after 4.1 s none remain, a new bad paste shows one, and
		// the add screen opened by Ctrl+A shows none.
		assertEquals(5, count(frames[1], "Invalid IP"));
		assertEquals(0, count(frames[2], "Invalid IP"));
		assertEquals(1, count(frames[3], "Invalid IP"));
		assertEquals(0, count(frames[4], "Invalid IP"));
		assertEquals("Example\tmc.example.net:25565\n", file("servers.dat"));
	}

	@Test
	void ctrlRReloadsTheListFromDisk() throws Exception {
		Files.writeString(dir.resolve("servers.dat"), "A\ta.net\n");
		// Started by hand so the file can change while the game runs.
		Process game = Game.start(dir);
		game.getOutputStream().write("render\n".getBytes());
		game.getOutputStream().flush();
		BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream()));
		// The 'clipboard' line belongs to the rendered frame, so once it arrives the game has
		// already loaded A; without this wait the first load could already see B.
		while (!out.readLine().startsWith("clipboard")) { }
		Files.writeString(dir.resolve("servers.dat"), "B\tb.net\n");
		String last = Game.last(Game.finish(game, "key 82 2;render"));
		assertTrue(last.contains("row 0 \"B\" b.net") && !last.contains("row 1"), last);
	}

	@Test
	void addServerButtonNamesTheDefaultFromTheAddress() throws Exception {
		// (300,198) hits the Add Server button; the name field starts at the translated default.
		String out = Game.run(dir, "click 300 198;render;type play.hypixel.net;click 200 160;render");
		assertTrue(out.contains("field \"Minecraft Server\""), out);
		assertTrue(Game.last(out).contains("row 0 \"Hypixel\" play.hypixel.net"), out);
	}

	@Test
	void motdGivesTheNameItsCasing() throws Exception {
		String last = Game.last(Game.run(dir, paste("play.example.com") + "motd play.example.com Welcome to ExAmple;render 2"));
		assertTrue(last.contains("row 0 \"ExAmple\""), last);
		assertEquals("ExAmple\tplay.example.com\n", file("servers.dat"));
	}

	@Test
	void scrollFollowsAMovedRow() throws Exception {
		// Clicking at (5,60) moves A below B, as the file then shows.
		String out = Game.run(dir, paste("a.net", "b.net", "c.net", "d.net", "e.net", "f.net") + "click 5 60;render;render 30");
		assertTrue(out.contains("scroll 9.0 of 76"), out);
		String last = Game.last(out);
		assertTrue(last.contains("scroll 36.0 of 76") && last.contains("row 1 \"A\""), last);
		// Each line is 8 characters (name, tab, address, newline), so 16 covers the first two.
		assertEquals("B\tb.net\nA\ta.net\n", file("servers.dat").substring(0, 16));
	}

	@Test
	void wheelScrollsSmoothlyWithinBounds() throws Exception {
		// One notch down (-1) aims the scroll 40 px lower, reached smoothly (10 after one frame,
		// 40 later); -3 more would pass the maximum 76 and +5 would go below 0, so both stop at
		// the bound.
		String[] frames = Game.run(dir, paste("a.net", "b.net", "c.net", "d.net", "e.net", "f.net")
				+ "scroll 100 100 -1;render;render 30;scroll 100 100 -3;render 30;scroll 100 100 5;render 30").split("screen ");
		assertTrue(frames[1].contains("scroll 10.0 of 76"), frames[1]);
		assertTrue(frames[2].contains("scroll 40.0 of 76"), frames[2]);
		assertTrue(frames[3].contains("scroll 76.0 of 76"), frames[3]);
		assertTrue(frames[4].contains("scroll 0.0 of 76"), frames[4]);
	}

	@Test
	void addServerScreenFocusesTheAddressField() throws Exception {
		String last = Game.last(Game.run(dir, "click 300 198;render"));
		// The newline right after w=200 proves the name field carries no 'focused' mark.
		assertTrue(last.contains("field \"\" x=100 y=106 w=200 focused") && last.contains("field \"Minecraft Server\" x=100 y=66 w=200\n"), last);
	}

	@Test
	void exampleMixinIsMergedIntoTheServer() throws Exception {
		Game.run(dir, "", "-Dmixin.debug.export=true");
		// ISO-8859-1 maps each byte to one character, so the class file's text can be searched as
		// a string.
		assertTrue(Files.readString(dir.resolve(".mixin.out/class/net/minecraft/server/MinecraftServer.class"), java.nio.charset.StandardCharsets.ISO_8859_1).contains("ExampleMixin"));
	}
}
