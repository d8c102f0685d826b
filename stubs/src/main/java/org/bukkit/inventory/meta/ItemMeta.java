// Stand-in for Bukkit's ItemMeta, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private String displayName = "";
	private List<String> lore;

	public ItemMeta copy() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore;
		return copy;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasLore() {
		return lore!=null&&!lore.isEmpty();
	}

	public List<String> getLore() {
		return lore==null ? null : new ArrayList<>(lore);
	}

	/**
	 * A null lore throws here; Bukkit takes null to clear.
	 */
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}
}
