// Stand-in for the Bukkit server API, not the real server: a 3x3 crafting recipe.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = result;
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char letter, Material ingredient) {
		ingredients.put(letter, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	// The nine slots row by row; null or AIR is an empty slot, as is a space or a letter with no ingredient.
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
