package de.mellera.utils;

import org.bukkit.entity.Player;

/** Player.sendTitle leaves out the part given as null. */
public class Util_TitleAPI {
	
	public static void sendTitle(Player p, String title) {
		p.sendTitle(title, null);
	}
	
	public static void sendSubTitle(Player p, String subtitle) {
		p.sendTitle(null, subtitle);
	}
}
