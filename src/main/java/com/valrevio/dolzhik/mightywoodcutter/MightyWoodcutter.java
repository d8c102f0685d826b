/*
 * Plugin entry point that writes config defaults first, then registers the block break listener
 * and the getwoodcutter command executor; both hold this plugin to read its config. When craftable
 * is true, it also registers a shaped recipe whose result is the named and lored diamond axe.
 */
package com.valrevio.dolzhik.mightywoodcutter;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MightyWoodcutter extends JavaPlugin {
	
	
	@Override
	public void onEnable() {
		// Defaults must exist before the config reads below, and before any made by the listener
		// or the command.
		this.config();
		getServer().getPluginManager().registerEvents(new BlockBreakEventListener(this), this);
		getCommand("getwoodcutter").setExecutor(new CommandGetWoodcutter(this));
		if(this.getConfig().getBoolean("craftable")) {
			ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
			ItemMeta meta = axe.getItemMeta();
			meta.setDisplayName(this.getConfig().getString("axe-name"));
			ArrayList<String> lore = new ArrayList<>();
			lore.add(this.getConfig().getString("axe-lore"));
			meta.setLore(lore);
			axe.setItemMeta(meta);
			ShapedRecipe woodcutter = new ShapedRecipe(new NamespacedKey(this, "mighty_woodcutter"), axe);
			// Eight diamond blocks ring a diamond axe in the centre of the 3x3 grid.
			woodcutter.shape("DDD","DAD","DDD");
			woodcutter.setIngredient('D', Material.DIAMOND_BLOCK);
			woodcutter.setIngredient('A', Material.DIAMOND_AXE);
			getServer().addRecipe(woodcutter);
		}
	}
	
	@Override
	public void onDisable() {
		
	}
	
	private void config() {
		this.getConfig().addDefault("craftable", true);
		this.getConfig().addDefault("replant-trees", false);
		this.getConfig().addDefault("axe-name", "Mighty Woodcutter");
		this.getConfig().addDefault("axe-lore", "Blessed by the gods");
		this.getConfig().addDefault("work-with-any-axe", false);
		// Missing keys take their defaults, and values already set stay.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
