/*
 * Drives the plugin end to end through ConsoleServer. Each test gets its own temp folder, and run
 * starts one server there on first use, feeds it console steps for Steve (perm, tp, place, /warp
 * and so on) and returns what was printed. Because out is reset on every call, each result holds
 * only the lines of its own steps. Files written through file() before the first run are what
 * onEnable loads.
 */
package de.mellera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mellera.commands.CMD_CYS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;

class CysTest {
	
	@TempDir
	File dir;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleServer server;
	
	/** Starts the stand-in server at the first call; returns what Steve saw. */
	String run(String... steps) throws Exception {
		if (server == null) {
			server = new ConsoleServer(dir, new PrintStream(out, true, "UTF-8"));
		}
		out.reset();
		for (String step : steps) {
			server.step(step);
		}
		return out.toString("UTF-8");
	}
	
	File file(String name) throws Exception {
		// Creates plugins/CYS ahead of the server, so a test can write config.yml first and
		// saveDefaultConfig then leaves it in place.
		new File(dir, "plugins/CYS").mkdirs();
		return new File(dir, "plugins/CYS/" + name);
	}
	
	@Test
	void startWritesFilesAndCysShowsVersion() throws Exception {
		assertTrue(run("/cys").matches("(?s).*Dev_Example.*§71.0\n.*"));
		assertTrue(file("Positions.yml").exists() && file("Scoreboard.yml").exists());
		assertTrue(new String(Files.readAllBytes(file("config.yml").toPath())).contains("BuildSystem: true"));
	}
	
	@Test
	void cysHelpNeedsPermission() throws Exception {
		assertEquals("sound BAT_DEATH\nchat §8[§6C§9Y§cS§8] §cDazu hast du keine Rechte!\n", run("/cys x"));
		assertTrue(run("perm CYS.MainCommand", "/cys help").contains("/Warp <Warp>"));
	}
	
	@Test
	void reloadReadsFilesAgainAndEnablesNotTwice() throws Exception {
		Files.write(file("config.yml").toPath(), "Basics: {Prefix: '> ', NoPerms: Nein, BuildSystem: true}".getBytes());
		Files.write(file("Positions.yml").toPath(), "M: {x: 1, y: 2, z: 3, world: world}".getBytes());
		// M has no yaw or pitch, so the teleport ends with 0.0 0.0.
		assertTrue(run("perm CYS.*", "/cys reload", "/warp M").endsWith("teleport world 1.0 2.0 3.0 0.0 0.0\n"));
		// Even with CYS.*, placing without /build is cancelled with the configured NoPerms text
		// Nein.
		assertEquals("sound ITEM_BREAK\nchat > Nein\ncancelled BlockPlaceEvent\n", run("place STONE"));
	}
	
	@Test
	void setspawnSavesPosition() throws Exception {
		run("perm CYS.*", "tp 1 2 3 90 45", "/cys setspawn");
		assertEquals("Spawn:\n  Set: true\n  x: 1.0\n  y: 2.0\n  z: 3.0\n  world: world\n  yaw: 90.0\n  pitch: 45.0\n",
				new String(Files.readAllBytes(file("Positions.yml").toPath())));
	}
	
	@Test
	void warpGoesWhereSetwarpStood() throws Exception {
		assertTrue(run("/setwarp M").contains("keine Rechte"));
		// All steps run in one call, so the pattern checks the whole sequence: the teleport to the
		// saved spot, not-found for N, then both usage lines.
		String out = run("perm CYS.SetWarp", "tp 1 2 3 90 30", "/setwarp M", "tp 0 0 0", "/warp M", "/warp N", "/warp", "/setwarp");
		assertTrue(out.matches("(?s).*teleport world 1.0 2.0 3.0 90.0 30.0\nchat .*§9N §cexistiert.*/Warp <Warp>\n.*/SetWarp <Warp>\n"));
	}
	
	@Test
	void randomStaysInRangeAndReachesBothEnds() {
		TreeSet<Integer> seen = new TreeSet<>();
		// Missing any of 1..6 in 1000 draws has a chance of about 6·(5/6)^1000, below 1e-78, so a
		// full set shows that both bounds are inclusive.
		for (int i = 0; i < 1000; i++) {
			seen.add(CMD_CYS.getRandom(1, 6));
		}
		assertEquals("[1, 2, 3, 4, 5, 6]", seen.toString());
	}
	
	@Test
	void buildModeTogglesProtection() throws Exception {
		assertTrue(run("/build", "break").matches("(?s)sound BAT_DEATH\n.*Rechte!\nsound ITEM_BREAK\n.*cancelled BlockBreakEvent\n"));
		// The two run calls share one server, so the second /build switches build mode back off.
		String on = run("perm CYS.Build", "/build", "place STONE", "break"), off = run("/build", "place STONE");
		assertTrue(on.startsWith("title §9§lBuild\nsubtitle §a✔\n") && on.contains("§abauen") && !on.contains("cancel"));
		assertTrue(off.startsWith("title §9§lBuild\nsubtitle §c✖\n") && off.endsWith("cancelled BlockPlaceEvent\n"));
	}
	
	@Test
	void switchedOffBuildSystemAndInfoView() throws Exception {
		Files.write(file("config.yml").toPath(), "Basics: {Prefix: '', BuildSystem: false, RightClickPlayer: false}".getBytes());
		// With BuildSystem false, /build, place and break print nothing, and RightClickPlayer
		// false leaves only the cancelled entity click.
		assertEquals("cancelled PlayerInteractAtEntityEvent\n", run("perm CYS.*", "/build", "place STONE", "break", "rightclick"));
	}
	
	@Test
	void warpSignIsWrittenOnlyByAdminForKnownWarp() throws Exception {
		run("perm CYS.*", "/build", "/cys setspawn", "place SIGN_POST");
		// Even CYS.* is refused for a warp sign, and the cancelled sign keeps the blank lines it
		// was placed with.
		assertTrue(run("sign CYS-Warp|X").endsWith("Rechte!\ncancelled SignChangeEvent\nsign  |  |  | \n"));
		run("perm CYS.SignAdmin");
		assertTrue(run("sign CYS-Warp|Spawn").endsWith("erstellt!\nsign §a§m------------ | §7» §dTeleport §7« | Spawn | §a§m------------\n"));
		assertTrue(run("sign CYS-Warp|N").matches("(?s).*nicht!\nsign .*Nicht \\| §4Verfügbar.*") && run("sign CYS-Warp").contains("§czweite"));
		assertEquals("sign a | b |  | \n", run("sign a|b", "click"));
	}
	
	@Test
	void warpSignCountsDownThenTeleportsKeepingView() throws Exception {
		run("perm CYS.*", "perm CYS.SignAdmin", "/build", "/cys setspawn", "tp 3 64 3 45 10", "place SIGN_POST", "sign CYS-Warp|Spawn");
		assertTrue(run("click").contains("telepotiert") && run("click").contains("bereits") && run("wait 19").isEmpty());
		// After the click, the countdown shows 3, 2 and 1 at ticks 20, 40 and 60, and the teleport
		// comes at tick 67. Spawn was set at 0 64 0 facing 0 0, yet Steve keeps yaw 45 and pitch
		// 10.
		assertTrue(run("wait 1").contains("§a3") && run("wait 20").contains("§a2") && run("wait 20").contains("§a1"));
		assertTrue(run("wait 6").isEmpty() && run("wait 1").endsWith("teleport world 0.0 64.0 0.0 45.0 10.0\n"));
		assertTrue(run("tp 3 64 3", "click").contains("telepotiert"));
	}
	
	@Test
	void rightClickOpensInfoViewThatClicksClose() throws Exception {
		// At first only Alex's head shows, in slot 3; the stat items then arrive one by one: Joins
		// at tick 3, walked by tick 6, jumps by tick 9.
		assertEquals("item 3 SKULL_ITEM:3 §a§lAlex (owner Alex)\nopen BREWING §8» §aInfo's\ncancelled PlayerInteractAtEntityEvent\n",
				run("stat LEAVE_GAME 4", "stat WALK_ONE_CM 40", "stat JUMP 12", "rightclick", "wait 2"));
		// Joins shows LEAVE_GAME plus one: 4 gives 5 here, and 0 gives 1 in the loop below.
		assertTrue(run("wait 1").matches("item 0 ARROW:0 §8» §cJoins§7: \\[§8┃ §8× §c5, .*]\nsound NOTE_PLING\n"));
		assertTrue(run("wait 3").contains("§c40,") && run("wait 3").contains("§c12,") && run("slot 3").equals("cancelled InventoryClickEvent\n"));
		for (int slot = 0; slot < 3; slot++) {
			// Any of slots 0 to 2 closes the view, while the click on slot 3 above does not.
			assertTrue(run("stat LEAVE_GAME 0", "rightclick", "wait 9", "slot " + slot).matches("(?s).*§c1,.*\nclose .*\ncancelled InventoryClickEvent\n"));
		}
	}
}
