// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, STONE, SIGN_POST, WALL_SIGN, SKULL_ITEM, ARROW
}
