// Stand-in for the Bukkit API, which can't be had here.
package org.bukkit.block;

public interface Sign {
	String getLine(int index);
}
