// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

/**
 * An interface in Bukkit.
 */
public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " (owner " + owner + ")";
	}
}
