// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;

public class Player {

	private final String name;
	private final World world;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	// An offline-mode server's id
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Prints the sound instead of playing it, and ignores the location, volume and pitch.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public void sendTitle(String title, String subtitle) {
		System.out.println(name + " sees " + title + " / " + subtitle);
	}

}
