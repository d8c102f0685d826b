// Stand-in for Bukkit's Material, not the real server.
package org.bukkit;

public enum Material {
	AIR, DIRT, GRASS_BLOCK, COARSE_DIRT, PODZOL, DIAMOND_BLOCK,
	OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG,
	OAK_SAPLING, SPRUCE_SAPLING, BIRCH_SAPLING, JUNGLE_SAPLING, ACACIA_SAPLING, DARK_OAK_SAPLING,
	WOODEN_AXE(59), STONE_AXE(131), IRON_AXE(250), GOLDEN_AXE(32), DIAMOND_AXE(1561);

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short)maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
