// Stand-in for Bukkit's ShapedRecipe, not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.result = result;
	}

	/**
	 * Unlike Bukkit, there is no check of row count or equal row lengths.
	 */
	public void shape(String... rows) {
		this.rows = rows;
	}

	public void setIngredient(char letter, Material ingredient) {
		ingredients.put(letter, ingredient);
	}

	public ItemStack getResult() {
		return result;
	}

	// Nine slots row by row; null, AIR, a space or a letter with no ingredient: empty.
	public boolean matches(ItemStack[] matrix) {
		for(int i = 0;i<9;i++) {
			String row = i/3<rows.length ? rows[i/3] : "";
			Material wanted = i%3<row.length() ? ingredients.get(row.charAt(i%3)) : null;
			Material given = matrix[i]==null||matrix[i].getType()==Material.AIR ? null : matrix[i].getType();
			if(wanted!=given)
				return false;
		}
		return true;
	}
}
