// Stand-in for Bukkit's Player, not the real server.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean sneaking;

	public Player(Server server, String name) {
		super(name);
		this.server = server;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	// As the server does when the player mines a block: false where a listener cancelled the break.
	public boolean breakBlock(Block block) {
		BlockBreakEvent event = new BlockBreakEvent(block, this);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled())
			return false;
		block.breakNaturally();
		return true;
	}
}
