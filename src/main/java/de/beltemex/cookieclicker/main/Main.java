/*
 * Plugin entry point that fills in missing settings and registers the sponge-click listener. The
 * settings file is loaded once into the static cfg field when the class is initialised, and the
 * listener reads that same object. On enable, each absent key gets a default value and the file is
 * saved at once. After that, init registers the listener, and both enable and disable print a
 * banner to the console.
 */
package de.beltemex.cookieclicker.main;

import de.beltemex.cookieclicker.listener.CookieListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * This is a fixed path relative to the server's working directory; the listener stores
	 * per-player files in the players subfolder of the same folder.
	 */
	public static File config_file = new File("plugins//CookieClickers//config.yml");
	/**
	 * Loaded during class initialisation, before onEnable runs, and shared with CookieListener
	 * through this static field.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config_file);
	
	
	
	@Override
	public void onEnable() {
		
		//Generates default values in config.yml
		if(cfg.isSet("ErrorMessage") == false) {
			// This key is set first so that the save-failure handlers of the keys below can print
			// it.
			cfg.set("ErrorMessage", "&4An error occured while attempting to perform an action.");
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4An error occured while saving a message in config.yml in CookieClickers plugin."));
			}
		}
		// Existing values are kept, and only absent keys get defaults. Each one is saved right
		// away, so a failed save is reported without stopping the remaining keys.
		if(cfg.isSet("Enable") == false) {
			cfg.set("Enable", true);
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', (String)cfg.get("ErrorMessage")));
			}
		}
		if(cfg.isSet("Prefix") == false) {
			cfg.set("Prefix", "&7[&eCookieClickers&7]");
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', (String)cfg.get("ErrorMessage")));
			}
		}
		if(cfg.isSet("ActivatedWorld") == false) {
			// The listener compares the player's world name to this value with an exact,
			// case-sensitive match.
			cfg.set("ActivatedWorld", "world");
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', (String)cfg.get("ErrorMessage")));
			}
		}
		if(cfg.isSet("CookieTitle") == false) {
			cfg.set("CookieTitle", "&aYour Cookies:");
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', (String)cfg.get("ErrorMessage")));
			}
		}
		if(cfg.isSet("CookieSubtitle") == false) {
			// The leading space separates the subtitle from the count that the listener puts in
			// front of it.
			cfg.set("CookieSubtitle", " &cCookies");
			try {
				cfg.save(config_file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', (String)cfg.get("ErrorMessage")));
			}
		}

		
		// Registered only after the defaults are in place, because the handler reads Enable,
		// ActivatedWorld, CookieTitle and CookieSubtitle.
		init();
		
		Bukkit.getConsoleSender().sendMessage("§4---------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§aCookieClickers activated!");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§2Plugin developed by: §aExampleAuthor");
		Bukkit.getConsoleSender().sendMessage("§eVersion: §61.0");
		Bukkit.getConsoleSender().sendMessage("§4---------------------------------------");
		
	}
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage("§4---------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§cCookieClickers deactivated!");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§2Plugin developed by: §aExampleAuthor");
		Bukkit.getConsoleSender().sendMessage("§eVersion: §61.0");
		Bukkit.getConsoleSender().sendMessage("§4---------------------------------------");
		
	}
	
	public void init() {
		// The listener keeps no state of its own; each event reads Main.cfg and the player's file
		// again.
		Bukkit.getPluginManager().registerEvents(new CookieListener(), this);
	}

}
