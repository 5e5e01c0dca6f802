// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private final List<Player> online;

    public Player(String name, List<String> permissions, List<Player> online) {
        this.name = name;
        this.permissions = permissions;
        this.online = online;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return permissions.contains("op");
    }

    /**
     * Ops pass every check here, while Bukkit denies ops a permission whose default is false.
     */
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    public void kickPlayer(String message) {
        System.out.println(name + " kicked: " + message);
        online.remove(this);
    }

    public void sendMessage(String message) {
        System.out.println(name + " <- " + message);
    }
}
