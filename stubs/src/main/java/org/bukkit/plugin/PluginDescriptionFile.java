// Stand-in for the Bukkit API.
package org.bukkit.plugin;

public class PluginDescriptionFile {

    private final String version;

    /**
     * Keeps only version.toString(), whereas Bukkit's public constructor takes separate name,
     * version and main-class strings.
     */
    public PluginDescriptionFile(Object version) {
        this.version = version.toString();
    }

    public String getVersion() {
        return version;
    }
}
