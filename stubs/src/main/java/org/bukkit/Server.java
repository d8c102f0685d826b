// Stand-in for Bukkit's Server, not the real server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager;
	private final CommandSender console = new CommandSender("CONSOLE");
	private final List<ShapedRecipe> recipes = new ArrayList<>();

	public Server(File pluginsFolder) {
		pluginManager = new PluginManager(this, pluginsFolder);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = pluginManager.getCommand(words[0]);
		if(command==null) {
			sender.sendMessage("Unknown command: "+words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	/**
	 * Returns the first added recipe that matches; Bukkit's getCraftingRecipe also takes a World
	 * argument.
	 */
	public ShapedRecipe getCraftingRecipe(ItemStack[] matrix) {
		for(ShapedRecipe recipe: recipes) {
			if(recipe.matches(matrix))
				return recipe;
		}
		return null;
	}
}
