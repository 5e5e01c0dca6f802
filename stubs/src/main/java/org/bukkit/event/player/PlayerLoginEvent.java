// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

    public enum Result { ALLOWED, KICK_FULL }

    private final Player player;
    private Result result;
    private String kickMessage;

    public PlayerLoginEvent(Player player, Result result) {
        this.player = player;
        this.result = result;
    }

    public Player getPlayer() {
        return player;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Leaves the kick message as is; Bukkit's allow() also clears it.
     */
    public void allow() {
        result = Result.ALLOWED;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage) {
        this.kickMessage = kickMessage;
    }
}
