// Stand-in for Bukkit's NamespacedKey, not the real server.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

public class NamespacedKey {
	private final String key;

	/**
	 * Bukkit rejects invalid key characters; this stub does not.
	 */
	public NamespacedKey(JavaPlugin plugin, String key) {
		this.key = plugin.getName().toLowerCase(Locale.ROOT)+":"+key;
	}
}
