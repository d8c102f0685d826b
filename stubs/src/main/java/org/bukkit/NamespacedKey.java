// Stand-in for the Bukkit server API, not the real server: a key in a plug-in's namespace.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

public class NamespacedKey {
	private final String key;

	public NamespacedKey(JavaPlugin plugin, String key) {
		this.key = plugin.getName().toLowerCase(Locale.ROOT)+":"+key;
	}
}
