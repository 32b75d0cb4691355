// Stand-in for the server: runs the plugin that plugin.yml names on clicks read from standard input.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] click = in.nextLine().split(" ");
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(new Player(click[0], new World(click[1])), Action.valueOf(click[2]), new Block(Material.valueOf(click[3]))));
		}
		plugin.onDisable();
	}

}
