// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Top-level keys only; Bukkit splits dotted paths into sections.
     */
    public String getString(String path, String def) {
        return values.get(path) == null ? def : values.get(path).toString();
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean ? (Boolean) values.get(path) : def;
    }
}
