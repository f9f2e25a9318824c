// Stand-in for the Bukkit API.
package org.bukkit.plugin;

public interface PluginLoader {
	void enablePlugin(Plugin plugin);
}
