// Stand-in for Bukkit's PlayerInventory, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public void addItem(ItemStack... items) {
		for(ItemStack item: items) {
			for(int i = 0;i<slots.length;i++) {
				if(slots[i]==null||slots[i].getType()==Material.AIR) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	/**
	 * Main hand is slot 0, not Bukkit's selected slot.
	 */
	public ItemStack getItemInMainHand() {
		return slots[0]==null ? new ItemStack(Material.AIR) : slots[0];
	}

	public void setItemInMainHand(ItemStack item) {
		slots[0] = item;
	}
}
