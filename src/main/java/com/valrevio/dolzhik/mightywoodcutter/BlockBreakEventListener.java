package com.valrevio.dolzhik.mightywoodcutter;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakEventListener implements Listener{
	private MightyWoodcutter plugin;
	
	public BlockBreakEventListener(MightyWoodcutter p) {
		plugin = p;
	}
	
	@EventHandler
	public void onBlockDestroy(BlockBreakEvent event) {
		// Runs only for the six log types, and only with a usable axe: any axe while sneaking if
		// "work-with-any-axe" is on, or a diamond axe whose display name equals "axe-name" and
		// whose lore contains "axe-lore". The tool must also have durability left.
		if(isBlockWoodenLog(event.getBlock())
				&&((plugin.getConfig().getBoolean("work-with-any-axe")&&isItAxe(event.getPlayer().getInventory().getItemInMainHand().getType())&&event.getPlayer().isSneaking())
						||(event.getPlayer().getInventory().getItemInMainHand().getType()==Material.DIAMOND_AXE
								&&event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("axe-name"))
								&&event.getPlayer().getInventory().getItemInMainHand().getItemMeta().hasLore()
								&&event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore().contains(plugin.getConfig().getString("axe-lore"))))
				&&event.getPlayer().getInventory().getItemInMainHand().getDurability()<event.getPlayer().getInventory().getItemInMainHand().getType().getMaxDurability()){
			// The start block's type is passed so that only logs of that one wood are followed
			// through the tree.
			int damage = cutDownTree(event.getBlock(), event.getBlock().getType());
			// Wear is half the count returned, with integer division: a count of 9 adds 4
			// durability and a count of 1 adds 0. Wear past the maximum breaks the axe.
			if(event.getPlayer().getInventory().getItemInMainHand().getDurability()+damage/2>event.getPlayer().getInventory().getItemInMainHand().getType().getMaxDurability())
				event.getPlayer().getInventory().setItemInMainHand(null);
			else
				event.getPlayer().getInventory().getItemInMainHand().setDurability((short) (event.getPlayer().getInventory().getItemInMainHand().getDurability()+damage/2));
			// The whole tree, including the clicked block, is broken by cutDownTree, so the normal
			// break is cancelled.
			event.setCancelled(true);//Disabling original event
		}
	}
	
	/****************************************
	 * Checks if block is wooden log
	 * @param block
	 *****************************************/
	private boolean isBlockWoodenLog(Block block) {
		return block.getType()==Material.ACACIA_LOG
				||block.getType()==Material.BIRCH_LOG
				||block.getType()==Material.JUNGLE_LOG
				||block.getType()==Material.SPRUCE_LOG
				||block.getType()==Material.OAK_LOG
				||block.getType()==Material.DARK_OAK_LOG;
	}
	
	/***********************************************
	 * Checks if the tool is any axe
	 * @param material - material type of the tool
	 * @return - true if material is any axe
	 ***********************************************/
	private boolean isItAxe(Material material) {
		return material==Material.WOODEN_AXE
				||material==Material.STONE_AXE
				||material==Material.IRON_AXE
				||material==Material.GOLDEN_AXE
				||material==Material.DIAMOND_AXE;
	}
	
	/*****************************************************************
	 * Core method for cutting down a tree level by level,
	 * starting from the trunk around the given block
	 * @param block - block to start from
	 * @param material - material to look for
	 * @return - damage done to the tool
	 ******************************************************************/
	private int cutDownTree(Block block, Material material) {
		// The total starts at 1, and every level then adds its own count.
		int deletedBlocks = 1; //sum number of broken blocks (1 is the initial block)
		ArrayList<Block> trunk = findBigTreeTrunk(block, material); //finding trunk of the tree
		// A separate copy of the first level is kept because goUp moves the trunk list in place,
		// and replanting needs the original base positions.
		ArrayList<Block> baseTrunk = new ArrayList<>();
		baseTrunk.addAll(trunk);
		do { //main loop, which does cutting down tree
			deletedBlocks+=deleteLogsFromTrunk(trunk, material); //deleting logs and adding it to summary damage
			trunk = goUp(trunk); //new trunk level
			// The level keeps widening by one ring while the wider area holds more logs than the
			// current one, so thick or leaning trunks are followed.
			while(logsInTrunk(trunk, material)<logsInTrunk(expandTrunk(trunk), material)) { //this is for enlarging trunk to next row
				trunk = expandTrunk(trunk);
			}
			// Adds logs next to the level so that side branches become part of the next level.
			trunk =	findBigTreeTrunk(trunk, material); //transit link for cases, than trunk branches
		} while(!isTrunkEnd(trunk, material));	
		if(plugin.getConfig().getBoolean("replant-trees")) {
			replantTree(baseTrunk, material);
		}
		return deletedBlocks;
	}
	
	/*************************************************
	 * Expands given trunk, by adding blocks aside
	 * @param trunk
	 * @return	trunk with all horizontally adjacent blocks added
	 *************************************************/
	private ArrayList<Block> expandTrunk(ArrayList<Block> trunk){
		ArrayList<Block> expandedTrunk = new ArrayList<>();
		expandedTrunk.addAll(trunk);
		for(Block block:trunk) {
			for(int x = -1;x<=1;x++) {
				for(int z = -1;z<=1;z++) {
					// Skips positions already in the list, so overlapping rings add no duplicate
					// blocks. The block itself (0,0) is always already present.
					if(!(expandedTrunk.contains(block.getRelative(x,0,z))))
						expandedTrunk.add(block.getRelative(x,0,z));
				}
			}
		}
		return expandedTrunk;
	}
	
	/******************************************
	 * Counts the blocks of the required material
	 * in the trunk (and that determines if the trunk will
	 * be the thick or not)
	 * @param trunk
	 * @return - number of blocks of the given material
	 ******************************************/
	private int logsInTrunk (ArrayList<Block> trunk, Material material) {
		int logs = 0;
		for(Block block:trunk) {
			if(block.getType()==material) {
				logs++;
			}
		}
		return logs;
	}
	
	/*********************************************
	 * Goes through each block of trunk and breaks
	 * it if it is required type
	 * @param trunk
	 * @return - the sum of blocks deleted by method (it is used to calculate
	 * durability)
	 **********************************************/
	
	private int deleteLogsFromTrunk(ArrayList<Block> trunk, Material material) {
		// Starts at 1, so each call returns one more than the number of logs broken: 4 logs give
		// 5.
		int count = 1;
		for(Block block: trunk) {
			if(block.getType()==material) {
				// Drops items as if mined by hand. The tool is worn only by the total returned.
				block.breakNaturally();
				count++;
			}
		}
		return count;
	}
	
	/****************************************
	 * Finds the trunk of the tree from given 
	 * block
	 * @param block
	 * @param material
	 * @return - the found trunk
	 ****************************************/
	
	private ArrayList<Block> findBigTreeTrunk(Block block, Material material){
		ArrayList<Block> trunk = new ArrayList<>();
		for(int x = -1;x<=1;x++) {
			for(int z = -1;z<=1;z++) {
				// Looks at the 3x3 square centred on the block, on the same Y level.
				if(block.getRelative(x, 0, z).getType()==material) {
					trunk.add(block.getRelative(x, 0, z));
				}
			}
		}
		// Widens once if the logs inside the wider area outnumber the logs already found.
		if(trunk.size()<logsInTrunk(expandTrunk(trunk), material)) {
			trunk = expandTrunk(trunk);
		}
		return trunk;
	}
	
	/************************************************
	 * Finds the trunk from already existing trunk
	 * (for processing of trunks with branches)
	 * @param trunk
	 * @param material
	 ************************************************/
	
	private ArrayList<Block> findBigTreeTrunk(ArrayList<Block> trunk, Material material){
		ArrayList<Block> newTrunk = new ArrayList<>();
		newTrunk.addAll(trunk);
		for(Block block : trunk) {
			for(int x = -1;x<=1;x++) {
				for(int z = -1;z<=1;z++) {
					// Unlike expandTrunk, this adds only neighbours of the material. Non-log
					// blocks already in the list stay in it.
					if(block.getRelative(x, 0, z).getType()==material&&(!newTrunk.contains(block.getRelative(x, 0, z)))) {
						newTrunk.add(block.getRelative(x, 0, z));
					}
				}
			}
		}
		return newTrunk;
	}
	
	/*************************************************
	 * goes up, increasing block's coordinate y
	 * @param trunk
	 *************************************************/
	
	private ArrayList<Block> goUp (ArrayList<Block> trunk){
		// Changes the given list in place and returns that same list.
		for(int i = 0;i<trunk.size();i++) {
			trunk.set(i, trunk.get(i).getRelative(0, 1, 0));
		}
		return trunk;
	} 
	
	/**************************************************
	 * Checks if the current level of trunk is end
	 * of the tree (i.e. there is no cutting material in
	 * this level)
	 * @param trunk
	 * @return - true if tree is cut till the end
	 **************************************************/
	
	private boolean isTrunkEnd(ArrayList<Block> trunk, Material material) {
		for(Block block: trunk) {
			if(block.getType()==material)
				return false;
		}
		return true;
	}
	
	/**
	 * Uses the base level captured before cutting. It replants only if that level has at most 4
	 * entries, and only on spots standing on dirt, grass, coarse dirt or podzol. A wider base gets
	 * no saplings.
	 */
	private void replantTree(ArrayList<Block> trunk, Material material) {
		if(trunk.size()<=4) {
			for(Block block: trunk) {
				if(block.getRelative(0, -1, 0).getType()==Material.DIRT||block.getRelative(0, -1, 0).getType()==Material.GRASS_BLOCK||block.getRelative(0, -1, 0).getType()==Material.COARSE_DIRT||block.getRelative(0, -1, 0).getType()==Material.PODZOL) {
					block.setType(getSaplingFromLog(material));
				}
			}
		}
	} 
	
	/**
	 * Gives AIR for any material outside the six logs, which turns that spot into air.
	 */
	private Material getSaplingFromLog(Material material) {
		if(material==Material.OAK_LOG)
			return Material.OAK_SAPLING;
		else if(material==Material.ACACIA_LOG)
			return Material.ACACIA_SAPLING;
		else if(material==Material.SPRUCE_LOG)
			return Material.SPRUCE_SAPLING;
		else if(material==Material.BIRCH_LOG)
			return Material.BIRCH_SAPLING;
		else if(material==Material.JUNGLE_LOG)
			return Material.JUNGLE_SAPLING;
		else if(material==Material.DARK_OAK_LOG)
			return Material.DARK_OAK_SAPLING;
		else return Material.AIR;
	}
}
