/*
 * Handles the fulljoin command, which lets an in-game player see which online players could use
 * the full-server bypass. A single "list" argument sorts the online players into two name lists
 * and prints each non-empty one with a count against the server's maximum; any other argument
 * count prints a usage text that includes the plugin's version.
 */
package plugin.fulljoinvip;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FullJoinVipCMD implements CommandExecutor {

    private final FullJoinVip plugin;

    public FullJoinVipCMD(FullJoinVip plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks get false, which makes Bukkit print the command's usage from
        // plugin.yml.
        if (!(sender instanceof Player)) {
            return false;
        }
        if (plugin == null) {
            return false;
        }
        Player player = (Player) sender;
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("list")) {
                Player[] pList = Bukkit.getOnlinePlayers();
                List<String> nList = new ArrayList<>();
                List<String> oList = new ArrayList<>();
                if (pList != null) {
                    for (Player pl : pList) {
                        // Ops go only into the ops list even if they also hold the permission, so
                        // nobody appears twice; players with neither are left out of both lists.
                        if (pl.isOp()) {
                            oList.add(pl.getName());
                        } else if (pl.hasPermission(FullJoinVip.PERM_NAME)) {
                            nList.add(pl.getName());
                        }
                    }
                }
                if (!oList.isEmpty()) {
                    player.sendMessage(ChatColor.AQUA + "Ops:");
                    player.sendMessage(ChatColor.AQUA + StringUtils.join(oList, ", "));
                    // The figure counts only this group, e.g. two ops on a 20-slot server prints
                    // "2/20 player (s)".
                    player.sendMessage(ChatColor.AQUA + String.valueOf(oList.size()) + "/" + String.valueOf(Bukkit.getMaxPlayers()) + " player (s)");
                }
                if (!nList.isEmpty()) {
                    player.sendMessage(ChatColor.AQUA + "Players allowed:");
                    player.sendMessage(ChatColor.AQUA + StringUtils.join(nList, ", "));
                    player.sendMessage(ChatColor.AQUA + String.valueOf(nList.size()) + "/" + String.valueOf(Bukkit.getMaxPlayers()) + " player (s)");
                } else if (oList.isEmpty()) {
                    player.sendMessage(ChatColor.RED + "No players online");
                }
                return true;
            }
        } else {
            showUsage(player);
        }
        // Reached for any single argument other than "list", so Bukkit's own usage message is
        // shown rather than showUsage.
        return false;
    }

    private void showUsage(Player player) {
        player.sendMessage(ChatColor.YELLOW + "FullJoinVip " + this.plugin.getDescription().getVersion());
        player.sendMessage(ChatColor.AQUA + "Usage:\n");
        player.sendMessage(ChatColor.RED + "/fulljoin list" + ChatColor.AQUA + " - Show Online players with permissions.\n");
    }
}
