/*
 * Lets players holding the fulljoin.allow permission log in when the server reports it is full,
 * and can make room by kicking an ordinary player. onEnable prepares the two messages from config,
 * writes the bundled config.yml into the data folder when none exists, and registers this class as
 * the login listener and a FullJoinVipCMD as the command executor. onLogin then uses the prepared
 * messages in its full-server path, and copy is only a file-writing helper for onEnable.
 */
package plugin.fulljoinvip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FullJoinVip extends JavaPlugin implements Listener {

    public static final String PERM_NAME = "fulljoin.allow";
    /**
     * Built once in onEnable and read by onLogin; null until the plugin has been enabled.
     */
    private static String fullMessage = null;
    private static String kickMessage = null;

    public void onEnable() {
        getCommand("fulljoin").setExecutor(new FullJoinVipCMD(this));
        fullMessage = getConfig().getString("full-message", "Server Full");
        // The ampersand becomes the section sign Bukkit uses for colour codes, so "&cFull" shows
        // as red text, and a caret becomes a line break.
        fullMessage = fullMessage.replace("&", Character.toString((char) 167));
        fullMessage = fullMessage.replace("^", "\n");
        kickMessage = getConfig().getString("kick-message", "Kicked due to slot reservation");
        kickMessage = kickMessage.replace("&", Character.toString((char) 167));
        kickMessage = kickMessage.replace("^", "\n");
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            copy(getResource("config.yml"), configFile);
        }
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("Plugin activated");
    }

    /**
     * HIGHEST runs after lower-priority listeners, so the result checked here already reflects
     * their decisions.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onLogin(PlayerLoginEvent event) {
        // Any other result, such as a ban or whitelist denial, is left untouched.
        if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
            if (event.getPlayer().hasPermission(PERM_NAME)) {
                event.allow();
                // At most one player is kicked, the first non-op without the permission in list
                // order, and only when the online count has reached the maximum.
                if (getConfig().getBoolean("kick", false)) {
                    Player[] pList = Bukkit.getOnlinePlayers();
                    if (pList != null && pList.length >= Bukkit.getMaxPlayers()) {
                        for (Player pl : pList) {
                            if (!pl.isOp() && !pl.hasPermission(PERM_NAME)) {
                                pl.kickPlayer(kickMessage);
                                break;
                            }
                        }
                    }
                }
            } else {
                // Players without the permission keep the KICK_FULL result and only see the
                // configured message instead of the default one.
                event.setKickMessage(fullMessage);
            }
        }
    }

    private void copy(InputStream in, File file) {
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; the output stream is
                // closed by try-with-resources before the input is closed.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            in.close();
        } catch (Exception e) {
        }
    }
}
