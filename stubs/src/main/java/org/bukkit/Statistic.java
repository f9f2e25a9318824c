// Stand-in for the Bukkit API, which can't be had here.
package org.bukkit;

public enum Statistic {
	LEAVE_GAME, WALK_ONE_CM, JUMP
}
