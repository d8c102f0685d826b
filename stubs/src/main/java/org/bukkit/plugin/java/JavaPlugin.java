// Stand-in for Bukkit's JavaPlugin, not the real server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	// Called by PluginManager.loadPlugin.
	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	/**
	 * Takes no defaults from a config.yml in the plug-in jar, unlike Bukkit.
	 */
	public FileConfiguration getConfig() {
		if(config==null)
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public Command getCommand(String name) {
		return server.getPluginManager().getCommand(name);
	}
}
