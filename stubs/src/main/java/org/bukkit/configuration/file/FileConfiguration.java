// Stand-in for Bukkit's FileConfiguration, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		if(file.exists()) {
			try(Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> read = new Yaml().load(reader);
				if(read!=null)
					values.putAll(read);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Keys are flat here, so a dotted path is not read into nested sections as in Bukkit.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value==null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	// When true, saving also writes each default that the file lacks.
	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	/**
	 * Writes the file it was read from; Bukkit's save takes a file argument.
	 */
	public void save() {
		Map<String, Object> written = new LinkedHashMap<>();
		if(copyDefaults)
			written.putAll(defaults);
		written.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(written, writer);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
