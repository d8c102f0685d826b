// Stand-in for Bukkit's PluginManager, not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final File pluginsFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	// file: the plug-in's jar or classes folder.
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>)description.get("commands");
		for(Map.Entry<String, Map<String, String>> command: declared.entrySet()) {
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
		String name = (String)description.get("name");
		plugin.init(server, name, new File(pluginsFolder, name));
		return plugin;
	}

	/**
	 * Only calls onEnable; Bukkit also marks the plug-in enabled.
	 */
	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The plug-in argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for(Listener listener: listeners) {
			for(Method method: listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
