/*
 * Enables the plugin by preparing three YAML files in the data folder, loading each into a static
 * configuration, then registering four commands and four listeners. Each static File and
 * YamlConfiguration pair is shared state: other classes read cfg and cfgPositions through Main and
 * save changes back to the matching File. All of these fields stay null until onEnable has run.
 */
package de.mellera;

import de.mellera.commands.CMD_Build;
import de.mellera.commands.CMD_CYS;
import de.mellera.commands.CMD_SetWarp;
import de.mellera.commands.CMD_Warp;
import de.mellera.listener.Listener_BuildAndBreak;
import de.mellera.listener.Listener_CreatureSpawn;
import de.mellera.listener.Listener_PlayerInteract;
import de.mellera.manager.Listener_WarpSign;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	
	public static File file;
	public static File Positions;
	public static File Scoreboard;
	
	public static YamlConfiguration cfg;
	public static YamlConfiguration cfgPositions;
	public static YamlConfiguration cfgScoreboard;
	
	@Override
	public void onEnable() {
		instance = this;
		
		// Copies the default config.yml only when none exists yet, so edited settings survive a
		// restart.
		saveDefaultConfig();
		file = new File(getDataFolder(), "config.yml");
		Positions = new File(getDataFolder(), "Positions.yml");
		Scoreboard = new File(getDataFolder(), "Scoreboard.yml");
		try {
			// createNewFile leaves existing files untouched, so saved warps are kept; a failure is
			// only printed and loading goes on.
			Positions.createNewFile();
			Scoreboard.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		cfg = YamlConfiguration.loadConfiguration(file);
		cfgPositions = YamlConfiguration.loadConfiguration(Positions);
		cfgScoreboard = YamlConfiguration.loadConfiguration(Scoreboard);
		
		getCommand("CYS").setExecutor(new CMD_CYS());
		getCommand("Build").setExecutor(new CMD_Build());
		getCommand("SetWarp").setExecutor(new CMD_SetWarp());
		getCommand("Warp").setExecutor(new CMD_Warp());
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new Listener_BuildAndBreak(), this);
		pm.registerEvents(new Listener_CreatureSpawn(), this);
		pm.registerEvents(new Listener_PlayerInteract(), this);
		pm.registerEvents(new Listener_WarpSign(), this);
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	public static String getPrefix() {
		// Raw text with & colour codes; callers replace & with § themselves.
		return cfg.getString("Basics.Prefix");
	}
}
