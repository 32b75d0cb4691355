/*
 * Counts right-clicks on sponge blocks for each player. When the plugin is enabled and the player
 * is in the configured world, the handler loads that player's YAML file, adds one to Cookies and
 * saves it. It then plays a sound and shows the new total as a title. Settings come from the
 * static Main.cfg.
 */
package de.beltemex.cookieclicker.listener;

import de.beltemex.cookieclicker.main.Main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class CookieListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		//Klickt der Spieler auf einen Sponge Block
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.SPONGE) {
			
			//Ist der Spieler in der richtigen Welt und ist das Plugin aktiviert
			if(e.getPlayer().getWorld().getName().equals(Main.cfg.get("ActivatedWorld")) && Main.cfg.getBoolean("Enable")) {
			
				// There is one file per player, named by UUID, so a name change keeps the count.
				File cookies_file = new File("plugins//CookieClickers//players//" + e.getPlayer().getUniqueId() + ".yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(cookies_file);
				// A new player's file has no Cookies key, so it is set to 0 before the increment,
				// and the first click shows 1.
				if(cfg.isSet("Cookies") == false) {
					cfg.set("Cookies", 0);
					try {
						cfg.save(cookies_file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				cfg.set("Cookies", (int)cfg.get("Cookies") + 1);
				try {
					cfg.save(cookies_file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
				// The count is put in green before the configured subtitle; for example, 5 with
				// the default subtitle shows "5 Cookies".
				e.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', (String)Main.cfg.get("CookieTitle")), "§a" + cfg.getInt("Cookies") + ChatColor.translateAlternateColorCodes('&', (String)Main.cfg.get("CookieSubtitle")));
			}
			
		}
		
	}
	
}
