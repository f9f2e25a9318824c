/*
 * Enforces build mode. While Basics.BuildSystem is on, any block place or break by a player
 * missing from CMD_Build.build is cancelled with a sound and the no-permission message. Placing a
 * sign whose second line matches the teleport text adds a second sound and message, chosen by the
 * player's permissions.
 */
package de.mellera.listener;

import de.mellera.Main;
import de.mellera.commands.CMD_Build;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Listener_BuildAndBreak implements Listener {
	
	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		if(Main.cfg.getBoolean("Basics.BuildSystem")) {
			if(!CMD_Build.build.contains(p.getUniqueId())) {
				p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
				p.closeInventory();
				e.setCancelled(true);
				// The event is already cancelled here, so these sign checks only change the
				// feedback; getLine(1) is the sign's second line.
				if(b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN) {
					Sign s = (Sign) b.getState();
					// Both permissions are required, because the test uses &&; a player holding
					// only one of them takes the else branch.
					if(p.hasPermission("CYS.SignAdmin")&&p.hasPermission("CYS.*")) {
						if(s.getLine(1).equalsIgnoreCase("§7» §dTeleport §7«")) {
							p.playSound(p.getLocation(), Sound.ENDERMAN_HIT, 1, 1);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast ein §cWarpSign §7zerstört!");
						}
					}
					else {
						if(s.getLine(1).equalsIgnoreCase("§7» §dTeleport §7«")) {
							e.setCancelled(true);
							p.playSound(p.getLocation(), Sound.GLASS, 1, 1);
							p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(Main.cfg.getBoolean("Basics.BuildSystem")) {
			if(!CMD_Build.build.contains(p.getUniqueId())) {
				p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
				e.setCancelled(true);
			}
		}
	}
}
