/*
 * Handles /SetWarp. After the player and permission checks, the sender's position is stored under
 * the first argument in Main.cfgPositions and saved to disk at once. The six keys it writes (x, y,
 * z, world, yaw, pitch) are the layout CMD_Warp reads back.
 */
package de.mellera.commands;

import de.mellera.Main;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Command /SetWarp <Warp>: stores a warp as /CYS setspawn stores Spawn. */
public class CMD_SetWarp implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nur §cSpieler §7können das!");
			return true;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("CYS.SetWarp") && !p.hasPermission("CYS.*"))
		{
			p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
			p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
		}
		else if(args.length == 0)
		{
			p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutze: §9/SetWarp <Warp>");
		}
		else
		{
			try
			{
				Location loc = p.getLocation();
				// The warp name is used as the top-level key exactly as typed, so a second
				// /SetWarp M overwrites M, and a name with dots nests deeper (a.b stores b under
				// a).
				Main.cfgPositions.set(args[0] + ".x", loc.getX());
				Main.cfgPositions.set(args[0] + ".y", loc.getY());
				Main.cfgPositions.set(args[0] + ".z", loc.getZ());
				Main.cfgPositions.set(args[0] + ".world", loc.getWorld().getName());
				Main.cfgPositions.set(args[0] + ".yaw", loc.getYaw());
				Main.cfgPositions.set(args[0] + ".pitch", loc.getPitch());
				// On IOException the warp exists only in memory until some later save, and no
				// confirmation is sent.
				Main.cfgPositions.save(Main.Positions);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast den Warp §9" + args[0] + " §7gesetzt");
				p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}
}
