package com.valrevio.dolzhik.mightywoodcutter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MightyWoodcutterTest {
	/**
	 * JUnit gives each test an empty folder, so the MightyWoodcutter data folder has no config.yml
	 * unless enable writes one.
	 */
	@TempDir
	File plugins;
	Server server;
	Player player;
	/**
	 * Made once per test instance and kept across enable calls, so trees planted before a
	 * re-enable are still there.
	 */
	World world = new World();

	// Writes config.yml where given, loads and enables the plug-in as the server does, and gives the player the axe.
	private ItemStack enable(String config) throws Exception {
		File file = new File(plugins, "MightyWoodcutter/config.yml");
		if(config!=null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes("UTF-8"));
		}
		// A new Server drops the recipes, listeners and commands that an earlier enable
		// registered.
		server = new Server(plugins);
		server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
		player = new Player(server, "Steve");
		// The inventory is new and the main hand is slot 0, so the returned stack is what the
		// command added, or AIR if nothing was given.
		server.dispatchCommand(player, "/getwoodcutter");
		return player.getInventory().getItemInMainHand();
	}

	/**
	 * Puts ground at y 0 and log from y 1 to height, so trunk(0, 0, 5, ...) fills y 1 to 5 over
	 * the block that replanting checks as soil.
	 */
	private void trunk(int x, int z, int height, Material log, Material ground) {
		world.getBlockAt(x, 0, z).setType(ground);
		for(int y = 1;y<=height;y++)
			world.getBlockAt(x, y, z).setType(log);
	}

	private int count(Material material) {
		int found = 0;
		// The box x -3..23, y 0..8, z -3..3 covers every block the tests set, the farthest being
		// the spruce at x 20 and the branch at x 13.
		for(int x = -3;x<=23;x++) {
			for(int y = 0;y<=8;y++) {
				for(int z = -3;z<=3;z++) {
					if(world.getBlockAt(x, y, z).getType()==material)
						found++;
				}
			}
		}
		return found;
	}

	@Test
	void configIsWrittenAndTheUsersValueKept() throws Exception {
		enable(null);
		File file = new File(plugins, "MightyWoodcutter/config.yml");
		String config = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// With no config.yml, the plug-in saves all five defaults in this order.
		assertEquals("craftable: true\nreplant-trees: false\naxe-name: Mighty Woodcutter\naxe-lore: Blessed by the gods\nwork-with-any-axe: false\n", config);
		ItemStack axe = enable(config.replace("Mighty Woodcutter", "Old Faithful"));
		// Loading an edited file must leave its text unchanged, and the edited name must reach the
		// axe.
		assertEquals(config.replace("Mighty Woodcutter", "Old Faithful"), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		assertEquals("Old Faithful", axe.getItemMeta().getDisplayName());
	}

	@Test
	void getWoodcutterGivesAPlayerTheAxeAndOtherSendersTheUsage() throws Exception {
		ItemStack axe = enable(null);
		assertEquals(Material.DIAMOND_AXE, axe.getType());
		assertEquals("Mighty Woodcutter", axe.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Blessed by the gods"), axe.getItemMeta().getLore());
		// For the console the executor returns false, so Command.execute sends the usage line, and
		// that is the only message the console gets.
		assertFalse(server.dispatchCommand(server.getConsoleSender(), "/getwoodcutter"));
		assertEquals(Arrays.asList("/getwoodcutter"), server.getConsoleSender().getMessages());
	}

	@Test
	void eightDiamondBlocksRoundADiamondAxeCraftTheWoodcutter() throws Exception {
		enable(null);
		ItemStack d = new ItemStack(Material.DIAMOND_BLOCK);
		ItemStack[] grid = {d, d, d, d, new ItemStack(Material.DIAMOND_AXE), d, d, d, d};
		ItemStack result = server.getCraftingRecipe(grid).getResult();
		assertEquals(Material.DIAMOND_AXE, result.getType());
		assertEquals("Mighty Woodcutter", result.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Blessed by the gods"), result.getItemMeta().getLore());
		// Emptying one corner breaks the shape.
		grid[8] = null;
		assertNull(server.getCraftingRecipe(grid));
		grid[8] = d;
		// The fresh server with craftable false has no recipe registered.
		enable("craftable: false\n");
		assertNull(server.getCraftingRecipe(grid));
	}

	@Test
	void theWoodcutterFellsTheWholeTreeOfOneWoodAndWears() throws Exception {
		ItemStack axe = enable(null);
		trunk(0, 0, 5, Material.OAK_LOG, Material.GRASS_BLOCK);
		world.getBlockAt(1, 1, 0).setType(Material.BIRCH_LOG);
		// Felling cancels the event and removes the logs itself; the birch touching the trunk is
		// another wood and stays.
		assertFalse(player.breakBlock(world.getBlockAt(0, 1, 0)), "the normal break is cancelled");
		assertEquals(0, count(Material.OAK_LOG));
		assertEquals(1, count(Material.BIRCH_LOG));
		// One point of wear per log felled: five logs give 5.
		assertEquals(5, axe.getDurability());
		// 1560 plus five more logs passes the diamond axe's maximum of 1561, so the hand is
		// emptied.
		axe.setDurability((short) 1560);
		trunk(0, 0, 5, Material.OAK_LOG, Material.GRASS_BLOCK);
		player.breakBlock(world.getBlockAt(0, 1, 0));
		assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType(), "worn past the maximum, the axe breaks");
	}

	@Test
	void onlyTheWoodcutterOrASneakingAxeWithDurabilityFells() throws Exception {
		ItemStack woodcutter = enable(null);
		trunk(0, 0, 5, Material.OAK_LOG, Material.GRASS_BLOCK);
		ItemStack plain = new ItemStack(Material.DIAMOND_AXE);
		player.getInventory().setItemInMainHand(plain);
		player.setSneaking(true);
		// Before work-with-any-axe is set, a sneaking plain axe breaks only its one block: 5 logs
		// become 4, with no wear.
		assertTrue(player.breakBlock(world.getBlockAt(0, 5, 0)));
		assertEquals(4, count(Material.OAK_LOG));
		assertEquals(0, plain.getDurability());
		// A woodcutter with its maximum of 1561 already used also breaks just one block.
		woodcutter.setDurability(Material.DIAMOND_AXE.getMaxDurability());
		player.getInventory().setItemInMainHand(woodcutter);
		assertTrue(player.breakBlock(world.getBlockAt(0, 4, 0)));
		assertEquals(3, count(Material.OAK_LOG));

		enable("work-with-any-axe: true\n");
		ItemStack iron = new ItemStack(Material.IRON_AXE);
		player.getInventory().setItemInMainHand(iron);
		// With any axe allowed but the player not sneaking, still only one block breaks.
		assertTrue(player.breakBlock(world.getBlockAt(0, 3, 0)));
		assertEquals(2, count(Material.OAK_LOG));
		player.setSneaking(true);
		// Sneaking, the iron axe fells the two logs left below and takes 2 wear.
		assertFalse(player.breakBlock(world.getBlockAt(0, 1, 0)));
		assertEquals(0, count(Material.OAK_LOG));
		assertEquals(2, iron.getDurability());
	}

	@Test
	void aThickTrunkWithABranchFallsAndSaplingsStandOnSoil() throws Exception {
		enable("replant-trees: true\n");
		trunk(0, 0, 5, Material.OAK_LOG, Material.GRASS_BLOCK);
		for(int x = 10;x<=11;x++) {
			for(int z = 0;z<=1;z++)
				trunk(x, z, 4, Material.DARK_OAK_LOG, Material.DIRT);
		}
		// The branch touches the 2x2 trunk at x 11, and (13,4,1) touches the branch only at a
		// corner, yet both fall.
		world.getBlockAt(12, 3, 0).setType(Material.DARK_OAK_LOG);
		world.getBlockAt(13, 4, 1).setType(Material.DARK_OAK_LOG);
		// Diamond block is not soil, so no sapling is expected at x 20.
		trunk(20, 0, 5, Material.SPRUCE_LOG, Material.DIAMOND_BLOCK);
		for(int x: new int[] {0, 10, 20})
			player.breakBlock(world.getBlockAt(x, 1, 0));
		assertEquals(0, count(Material.OAK_LOG)+count(Material.DARK_OAK_LOG)+count(Material.SPRUCE_LOG));
		assertEquals(Material.OAK_SAPLING, world.getBlockAt(0, 1, 0).getType());
		// One sapling on each of the four dirt columns under the thick trunk.
		assertEquals(4, count(Material.DARK_OAK_SAPLING));
		assertEquals(Material.AIR, world.getBlockAt(20, 1, 0).getType());
	}
}
