// Stand-in for Bukkit's Block, not the real server.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x+dx, y+dy, z+dz);
	}

	/**
	 * Only sets AIR; Bukkit's breakNaturally also drops the block's items.
	 */
	public boolean breakNaturally() {
		boolean broken = type!=Material.AIR;
		type = Material.AIR;
		return broken;
	}
}
