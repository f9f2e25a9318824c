/*
 * Toggles a player's build mode when the build system is enabled in the config: a permitted
 * player's UUID is added to or removed from the shared build list, and a title, subtitle, chat
 * message and sounds mark the new state. Listener_BuildAndBreak reads the same list to decide
 * whether block placing and breaking go through.
 */
package de.mellera.commands;

import de.mellera.Main;
import de.mellera.utils.Util_TitleAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Build implements CommandExecutor {
	
	/**
	 * Holds the UUIDs of players with build mode on. It is static, so the listener and this
	 * command share one list. This command adds a UUID only when it is absent, so each player
	 * appears at most once through it.
	 */
	public static List<UUID> build = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players can run this; any other sender gets a reply.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nur §cSpieler §7können das!");
			return true;
		}
		Player p = (Player) sender;
		
		// With Basics.BuildSystem false the command does nothing and still returns true, so Bukkit
		// shows no usage text.
		if(Main.cfg.getBoolean("Basics.BuildSystem") && cmd.getName().equalsIgnoreCase("Build")) 
		{
			if(p.hasPermission("CYS.Build")|| p.hasPermission("CYS.*")) 
			{	
				// A player not yet in the list is switched on; running the command again takes the
				// other branch and switches them off.
				if(!build.contains(p.getUniqueId())) 
				{	
					Util_TitleAPI.sendTitle(p, "§9§lBuild");
					Util_TitleAPI.sendSubTitle(p, "§a✔");
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §abauen §7und §cabbauen§7!");
					p.playSound(p.getLocation(), Sound.BAT_LOOP, 7, 4);
					p.playSound(p.getLocation(), Sound.NOTE_SNARE_DRUM, 7, 4);
					p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 7, 4);
					p.playSound(p.getLocation(), Sound.CREEPER_HISS, 7, 4);
					p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 7, 4);
					p.playSound(p.getLocation(), Sound.FIREWORK_LARGE_BLAST, 7, 4);
					build.add(p.getUniqueId());
				}
				else 
				{
					Util_TitleAPI.sendTitle(p, "§9§lBuild");
					Util_TitleAPI.sendSubTitle(p, "§c✖");
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §cnicht §7mehr §abauen §7und §cabbauen§7!");
					p.playSound(p.getLocation(), Sound.BAT_LOOP, 7, 4);
					p.playSound(p.getLocation(), Sound.NOTE_SNARE_DRUM, 7, 4);
					p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 7, 4);
					p.playSound(p.getLocation(), Sound.CREEPER_HISS, 7, 4);
					p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 7, 4);
					p.playSound(p.getLocation(), Sound.FIREWORK_LARGE_BLAST, 7, 4);
					build.remove(p.getUniqueId());
				}
			}
			else 
			{
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
			}
		}
		return true;
	}
}
