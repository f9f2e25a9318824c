// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit declares ItemMeta as an interface.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	@Override
	public String toString() {
		return displayName + (lore == null ? "" : " " + lore);
	}
}
