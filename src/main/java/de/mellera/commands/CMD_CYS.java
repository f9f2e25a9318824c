/*
 * Handles the CYS command for players. With no arguments it shows plugin info. With one argument,
 * a permitted player can list help, reload the plugin's configuration files, or store their
 * current location as the spawn. The spawn is written into the positions configuration and saved
 * to its file. A small helper returns a random integer between inclusive bounds.
 */
package de.mellera.commands;

import de.mellera.Main;

import java.io.IOException;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class CMD_CYS implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nur §cSpieler §7können das!");
			return true;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("CYS"))
		{
			// The info screen needs no permission; two or more arguments fall through and produce
			// no reply.
			if(args.length == 0) 
			{
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
					p.sendMessage("§8");
					p.sendMessage("§8┃ §8× §bDeveloper§7: §7Dev_Example");
					p.sendMessage("§8┃ §8× §bVersion§7: §7" + Main.getInstance().getDescription().getVersion());
					p.sendMessage("§8");
					p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
				}
			else if(args.length == 1)
			{
				// This permission check covers every one-argument subcommand; an unknown
				// subcommand from a permitted player gets no reply.
				if(!p.hasPermission("CYS.MainCommand") && !p.hasPermission("CYS.*"))
				{
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
				}
				else if(args[0].equalsIgnoreCase("help")) 
				{
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
					p.sendMessage("§8");
					p.sendMessage("§8┃ §8× §9/CYS Help §7- Zeigt dir diese §cNachricht§7!");
					p.sendMessage("§8┃ §8× §9/CYS Reload §7- Reloadet alle §cConfigs§7!");
					p.sendMessage("§8┃ §8× §9/CYS SetSpawn §7- Setzt den Spawn!");
					p.sendMessage("§8┃ §8× §9/SetWarp <Warp> §7- Setzt einen Warp!");
					p.sendMessage("§8┃ §8× §9/Warp <Warp> §7- Telepotiert dich zu einem Warp!");
					p.sendMessage("§8");
					p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
				}
				else if(args[0].equalsIgnoreCase("reload"))
				{
					// Without the reload permission nothing is sent, not even the no-permission
					// message.
					if(p.hasPermission("CYS.Reload") || p.hasPermission("CYS.*"))
					{
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						try {
							// If one file fails to load, the files after it are not loaded, and the
							// success sound and message are not sent.
							Main.getInstance().getPluginLoader().enablePlugin(Main.getInstance());
							Main.cfgScoreboard.load(Main.Scoreboard);
							Main.cfg.load(Main.file);
							Main.cfgPositions.load(Main.Positions);
							p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Die §cConfig §7wurde reloadet!!");
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
					}
				}
				else if(args[0].equalsIgnoreCase("setspawn"))
				{
					try 
					{
						if(p.hasPermission("CYS.SetSpawn") || p.hasPermission("CYS.*")) 
						{
							// Spawn.Set marks that a spawn exists. The world is stored by name and
							// the position as coordinates plus yaw and pitch, so a full Location
							// can be rebuilt from these keys.
							Main.cfgPositions.set("Spawn.Set", true);
							Location loc = p.getLocation();
							Main.cfgPositions.set("Spawn.x", loc.getX());
							Main.cfgPositions.set("Spawn.y", loc.getY());
							Main.cfgPositions.set("Spawn.z", loc.getZ());
							Main.cfgPositions.set("Spawn.world", loc.getWorld().getName());
							Main.cfgPositions.set("Spawn.yaw", loc.getYaw());
							Main.cfgPositions.set("Spawn.pitch", loc.getPitch());
							// Without this save the new spawn would live only in memory and be
							// lost when the file is loaded again, as the reload subcommand does.
							Main.cfgPositions.save(Main.Positions);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast den §aSpawn §7gesetzt");
							p.playSound(p.getLocation(), Sound.BURP, 1,1);
						}
					} 
					catch (Exception e) 
					{
						
					}
				}
			}
		}
		return true;
	}
	/**
	 * Both bounds are inclusive: for lower 2 and upper 5, nextInt(4) gives 0 to 3, and adding 2
	 * gives 2 to 5. If upper is below lower, the bound is zero or negative and nextInt throws.
	 */
	public static int getRandom(int lower, int upper) {
		    return new Random().nextInt((upper - lower) + 1) + lower;
	}
}
