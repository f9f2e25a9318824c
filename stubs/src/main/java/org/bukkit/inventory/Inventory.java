// Stand-in for the Bukkit API, which can't be had here.
package org.bukkit.inventory;

public interface Inventory {
	String getName();

	void setItem(int index, ItemStack item);
}
