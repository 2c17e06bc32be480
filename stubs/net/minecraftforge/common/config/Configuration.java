// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A config file of plain text: a "[category]" line, then "# comment" lines and "name=value" lines.
 * A value that is missing or unreadable gets its default, one out of range is brought into range,
 * and either marks the config changed so that save writes it.
 */
public class Configuration {
	private final File file;
	/** category, then name, then value text */
	private final Map<String, Map<String, String>> values = new LinkedHashMap<>();
	private final Map<String, String> categoryComments = new HashMap<>();
	/** "category.name" to the comment written above the value */
	private final Map<String, String> comments = new HashMap<>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
	}

	/** Reads the file, if there is one. */
	public void load() {
		values.clear();
		changed = false;
		if (!file.exists()) {
			return;
		}
		try {
			Map<String, String> category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) {
					category = category(line.substring(1, line.length() - 1).trim());
				} else if (category != null && !line.startsWith("#") && line.contains("=")) {
					int eq = line.indexOf('=');
					category.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean hasChanged() { return changed; }

	/** Writes every category and value, with their comments. */
	public void save() {
		List<String> lines = new ArrayList<>();
		for (Map.Entry<String, Map<String, String>> cat : values.entrySet()) {
			lines.add("[" + cat.getKey() + "]");
			if (categoryComments.containsKey(cat.getKey())) {
				lines.add("# " + categoryComments.get(cat.getKey()));
			}
			for (Map.Entry<String, String> value : cat.getValue().entrySet()) {
				lines.add("");
				String comment = comments.get(cat.getKey() + "." + value.getKey());
				if (comment != null) {
					lines.add("# " + comment);
				}
				lines.add(value.getKey() + "=" + value.getValue());
			}
			lines.add("");
		}
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		changed = false;
	}

	public void addCustomCategoryComment(String category, String comment) {
		category(category);
		categoryComments.put(category, comment);
	}

	/** (name, category, default, comment) */
	public boolean getBoolean(String name, String category, boolean def, String comment) {
		String text = text(name, category, comment + " (default " + def + ")");
		if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
			return Boolean.parseBoolean(text);
		}
		return store(name, category, def);
	}

	/** (name, category, default, min, max, comment) */
	public int getInt(String name, String category, int def, int min, int max, String comment) {
		String text = text(name, category, comment + " (" + min + " to " + max + ", default " + def + ")");
		try {
			int value = Integer.parseInt(text);
			return value < min || value > max ? store(name, category, Math.max(min, Math.min(max, value))) : value;
		} catch (NumberFormatException e) {
			return store(name, category, def);
		}
	}

	/** (name, category, default, min, max, comment) */
	public float getFloat(String name, String category, float def, float min, float max, String comment) {
		String text = text(name, category, comment + " (" + min + " to " + max + ", default " + def + ")");
		try {
			float value = Float.parseFloat(text);
			return value < min || value > max ? store(name, category, Math.max(min, Math.min(max, value))) : value;
		} catch (NumberFormatException | NullPointerException e) {
			return store(name, category, def);
		}
	}

	private Map<String, String> category(String category) {
		return values.computeIfAbsent(category, k -> new LinkedHashMap<>());
	}

	/** The value text as read (null if missing); keeps the comment for save. */
	private String text(String name, String category, String comment) {
		comments.put(category + "." + name, comment);
		return category(category).get(name);
	}

	private <T> T store(String name, String category, T value) {
		category(category).put(name, String.valueOf(value));
		changed = true;
		return value;
	}
}
