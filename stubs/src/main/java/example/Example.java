// The host's part on the Bukkit stand-in (not the real server): loads the plug-in jar args[0], plays a short scene.
package example;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server(Files.createTempDirectory("plugins").toFile());
		PluginManager manager = server.getPluginManager();
		manager.enablePlugin(manager.loadPlugin(new File(args[0])));

		Player player = new Player(server, "Steve");
		server.dispatchCommand(player, "/getwoodcutter");
		ItemStack axe = player.getInventory().getItemInMainHand();
		System.out.println("Steve runs /getwoodcutter and holds "+axe.getType()+" '"+axe.getItemMeta().getDisplayName()+"', lore "+axe.getItemMeta().getLore());
		System.out.println("The console runs /getwoodcutter:");
		server.dispatchCommand(server.getConsoleSender(), "/getwoodcutter");

		ItemStack block = new ItemStack(Material.DIAMOND_BLOCK);
		ShapedRecipe recipe = server.getCraftingRecipe(new ItemStack[] {block, block, block, block, new ItemStack(Material.DIAMOND_AXE), block, block, block, block});
		System.out.println("Eight diamond blocks round a diamond axe craft: "+(recipe==null ? "none" : "'"+recipe.getResult().getItemMeta().getDisplayName()+"'"));

		World world = new World();
		world.getBlockAt(0, 0, 0).setType(Material.GRASS_BLOCK);
		for(int y = 1;y<=5;y++)
			world.getBlockAt(0, y, 0).setType(Material.OAK_LOG);
		player.breakBlock(world.getBlockAt(0, 1, 0));
		int left = 0;
		for(int y = 1;y<=5;y++) {
			if(world.getBlockAt(0, y, 0).getType()==Material.OAK_LOG)
				left++;
		}
		System.out.println("Steve breaks a five-log oak at its base: "+left+" oak logs left, axe durability "+axe.getDurability());
	}
}
