// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private Map<String, Object> yml;
    private FileConfiguration config;

    public void setUp(Server server, Map<String, Object> yml) throws Exception {
        this.server = server;
        this.yml = yml;
        File file = new File(getDataFolder(), "config.yml");
        // An existing config file is read alone, with no defaults from the bundled config.yml,
        // whereas Bukkit's getConfig falls back to the bundled values for missing keys.
        config = new FileConfiguration(new Yaml().load(file.exists() ? new FileInputStream(file) : getResource("config.yml")));
    }

    public abstract void onEnable();

    public Command getCommand(String name) {
        return ((Map<?, ?>) yml.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public InputStream getResource(String name) {
        return getClass().getResourceAsStream("/" + name);
    }

    public File getDataFolder() {
        return new File("plugins", (String) yml.get("name"));
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger((String) yml.get("name"));
    }

    public PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(yml.get("version"));
    }
}
