/*
 * Handles /Warp for any player by reading the named warp's world, coordinates, yaw and pitch from
 * Main.cfgPositions and teleporting there. A warp counts as existing only when its stored world
 * name resolves to a world on the server. Both unknown names and warps whose world is gone
 * therefore get the not-found message.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Command /Warp <Warp>: open to everyone, like the warp signs. */
public class CMD_Warp implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nur §cSpieler §7können das!");
			return true;
		}
		Player p = (Player) sender;
		
		if(args.length == 0)
		{
			p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutze: §9/Warp <Warp>");
		}
		else if(Bukkit.getServer().getWorld(Main.cfgPositions.getString(args[0] + ".world", "")) == null)
		{
			p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Warp §9" + args[0] + " §cexistiert §7nicht!");
		}
		else
		{
			String warp = args[0];
			// Missing numbers read as 0, so a warp saved without yaw or pitch faces 0, 0.
			Location loc = new Location(Bukkit.getServer().getWorld(Main.cfgPositions.getString(warp + ".world")),
					Main.cfgPositions.getDouble(warp + ".x"), Main.cfgPositions.getDouble(warp + ".y"), Main.cfgPositions.getDouble(warp + ".z"),
					(float) Main.cfgPositions.getDouble(warp + ".yaw"), (float) Main.cfgPositions.getDouble(warp + ".pitch"));
			p.sendMessage(Main.getPrefix().replace("&", "§") + "§6Teleportiere§7...");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
			p.teleport(loc);
		}
		return true;
	}
}
