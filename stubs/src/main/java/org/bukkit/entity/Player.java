// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends CommandSender {
	String getName();

	UUID getUniqueId();

	Location getLocation();

	boolean teleport(Location location);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void sendTitle(String title, String subtitle);

	int getStatistic(Statistic statistic);

	void openInventory(Inventory inventory);

	void closeInventory();
}
