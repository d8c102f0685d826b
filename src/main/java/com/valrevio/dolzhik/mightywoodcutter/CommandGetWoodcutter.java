/*
 * Builds a diamond axe whose display name and single lore line come from the axe-name and axe-lore
 * config values, and adds it to the inventory of the player who ran the command. The block break
 * listener recognises the special axe by matching these same two values.
 */
package com.valrevio.dolzhik.mightywoodcutter;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandGetWoodcutter implements CommandExecutor{
	private MightyWoodcutter plugin;
	
	public CommandGetWoodcutter(MightyWoodcutter p) {
		plugin = p;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player)sender;
			ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
			ItemMeta meta = axe.getItemMeta();
			meta.setDisplayName(plugin.getConfig().getString("axe-name"));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(plugin.getConfig().getString("axe-lore"));
			meta.setLore(lore);
			axe.setItemMeta(meta);
			player.getInventory().addItem(axe);
			return true;
		}
		// Senders that are not players, such as the console, get no axe.
		return false;
	}
	
	
	
}
