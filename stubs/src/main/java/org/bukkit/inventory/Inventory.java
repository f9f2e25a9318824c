// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public interface Inventory {
	String getName();

	void setItem(int index, ItemStack item);
}
