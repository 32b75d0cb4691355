/*
 * Drives the plugin's Main through the stub server and checks its config file, the cookie counts
 * in player files and the text printed to the console. A static block runs before any test: it
 * deletes any old config, captures standard output and enables the plugin once, so all tests share
 * this one plugin. The click helper fires a PlayerInteractEvent through the stub PluginManager and
 * then reads the player's count back from that player's YAML file. Player files are never deleted,
 * so each test first takes a baseline count and compares against it rather than against zero.
 */
package de.beltemex.cookieclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.beltemex.cookieclicker.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Test;

public class CookieClickersTest {

	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private static final Main plugin;

	static {
		// Removing the config first means onEnable finds no file and writes the defaults that
		// enableWritesDefaults checks. Player files are left in place.
		new File("plugins/CookieClickers/config.yml").delete();
		// Autoflush makes each println from the stubs, such as "Steve hears LEVEL_UP", land in
		// console at once, ready for the contains checks.
		System.setOut(new PrintStream(console, true));
		plugin = new Main();
		plugin.onEnable();
	}

	// Passes a click "PLAYER WORLD ACTION BLOCK" and returns the player's count after it.
	private static int click(String line) {
		String[] click = line.split(" ");
		// The stub Player derives its id from the name alone, so every new Steve object maps to
		// the same player file.
		Player player = new Player(click[0], new World(click[1]));
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.valueOf(click[2]), new Block(Material.valueOf(click[3]))));
		return YamlConfiguration.loadConfiguration(new File("plugins/CookieClickers/players/" + player.getUniqueId() + ".yml")).getInt("Cookies");
	}

	@Test
	public void enableWritesDefaults() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(Main.config_file);
		assertEquals(true, config.get("Enable"));
		assertEquals("world", config.get("ActivatedWorld"));
		assertEquals("&aYour Cookies:", config.get("CookieTitle"));
		assertEquals(" &cCookies", config.get("CookieSubtitle"));
		assertTrue(console.toString().contains("CookieClickers activated!"));
	}

	@Test
	public void rightClicksOnSpongeCountPerPlayer() {
		// A left click on sponge counts nothing, as otherClicksCountNothing asserts, so these
		// calls only read each player's current baseline.
		int steve = click("Steve world LEFT_CLICK_BLOCK SPONGE");
		int alex = click("Alex world LEFT_CLICK_BLOCK SPONGE");
		assertEquals(steve + 1, click("Steve world RIGHT_CLICK_BLOCK SPONGE"));
		assertEquals(steve + 2, click("Steve world RIGHT_CLICK_BLOCK SPONGE"));
		assertEquals(alex + 1, click("Alex world RIGHT_CLICK_BLOCK SPONGE"));
		// With a baseline of 5, the second right click gives 7, so the line must read "§aYour
		// Cookies: / §a7 §cCookies", with each & code turned into §.
		assertTrue(console.toString().contains("Steve hears LEVEL_UP\nSteve sees §aYour Cookies: / §a" + (steve + 2) + " §cCookies"));
	}

	@Test
	public void otherClicksCountNothing() {
		int steve = click("Steve world LEFT_CLICK_BLOCK SPONGE");
		assertEquals(steve, click("Steve world LEFT_CLICK_BLOCK SPONGE"));
		assertEquals(steve, click("Steve world RIGHT_CLICK_BLOCK STONE"));
		// world_nether is not the configured "world", so this click must leave the count
		// unchanged.
		assertEquals(steve, click("Steve world_nether RIGHT_CLICK_BLOCK SPONGE"));
		// The flag is changed on Main.cfg without saving it, and it is set back afterwards so that
		// later tests still count clicks.
		Main.cfg.set("Enable", false);
		assertEquals(steve, click("Steve world RIGHT_CLICK_BLOCK SPONGE"));
		Main.cfg.set("Enable", true);
	}

	@Test
	public void disablePrintsBanner() {
		plugin.onDisable();
		assertTrue(console.toString().contains("CookieClickers deactivated!"));
	}

}
