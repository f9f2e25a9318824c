// Stand-in for the Bukkit API.
package org.bukkit;

public enum Statistic {
	LEAVE_GAME, WALK_ONE_CM, JUMP
}
