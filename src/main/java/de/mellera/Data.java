/*
 * Builds a one-item stack with a damage value, display name and lore; the meta must be written
 * back, as Bukkit's getItemMeta returns a copy.
 */
package de.mellera;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {
	
	/** The lore is split at "\n" into lines. */
	public static ItemStack createItem(Material material, int subid, String displayname, String lore) {
		ItemStack item = new ItemStack(material, 1, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		meta.setLore(Arrays.asList(lore.split("\n")));
		item.setItemMeta(meta);
		return item;
	}
}
