// Stand-in for a Minecraft server, and for the Bukkit API's Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final List<Player> online = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private int slots;

    public Player[] getOnlinePlayers() {
        return online.toArray(new Player[0]);
    }

    public int getMaxPlayers() {
        return slots;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        server.slots = Integer.parseInt(args[0]);
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.setUp(server, yml);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("join")) {
                Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), server.online);
                // Only the online count against the slot number sets the starting result, and no
                // kick message is set, so a refusal prints null unless a listener supplies one; a
                // real Bukkit server sets its own full-server message.
                PlayerLoginEvent event = new PlayerLoginEvent(player, server.online.size() < server.slots ? Result.ALLOWED : Result.KICK_FULL);
                server.pluginManager.callEvent(event);
                if (event.getResult() == Result.ALLOWED) {
                    server.online.add(player);
                    System.out.println(words[1] + " joined, " + server.online.size() + " online");
                } else {
                    System.out.println(words[1] + " refused: " + event.getKickMessage());
                }
            } else {
                CommandSender sender = System.out::println;
                for (Player player : server.online) {
                    sender = player.getName().equals(words[0]) ? player : sender;
                }
                plugin.getCommand(words[1].substring(1)).execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }
}
