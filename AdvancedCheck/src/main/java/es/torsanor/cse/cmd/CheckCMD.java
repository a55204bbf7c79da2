/*
 * Toggles an online player in or out of the shared Array.check list. The sender gets a configured
 * status message and the target gets the matching configured lines, with every & replaced by the §
 * color prefix.
 */
package es.torsanor.cse.cmd;

import es.torsanor.cse.utils.Array;
import es.torsanor.cse.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
            String[] args) {

        // Permission is tested first, so a sender without command.check gets only the noperm
        // message, whatever the arguments.
        if (!(sender.hasPermission("command.check"))) {
            sender.sendMessage(Config.getConfig().getString("OtherMessages.noperm").replaceAll("&", "§"));
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(Config.getConfig().getString("OtherMessages.ussage").replaceAll("&", "§"));
            return true;
        }

        if (args.length >= 1) {

            // Null when no online player matches; the list stores target.getName(), not args[0],
            // so entries hold the player's actual name.
            Player target = Bukkit.getPlayer(args[0]);

            new Config();
            if (target != null) {
                // Running the command twice on one player first adds the name and sends
                // you_are_in_ss, then removes it and sends ss_finished.
                if (Array.check.contains(target.getName())) { // Already in check

                    Array.check.remove(target.getName());

                    sender.sendMessage(Config.getConfig().getString("OtherMessages.player_ss_finished").replaceAll("&", "§"));

                    for (String ss_finished : Config.getConfig().getStringList("ss_finished")) {
                        target.sendMessage(ss_finished.replaceAll("&", "§"));
                    }

                } else {  // Needs to be checked

                    Array.check.add(target.getName());

                    sender.sendMessage(Config.getConfig().getString("OtherMessages.player_in_ss").replaceAll("&","§"));

                    for (String you_are_in_ss : Config.getConfig().getStringList("you_are_in_ss")) {
                        target.sendMessage(you_are_in_ss.replaceAll("&","§"));
                    }

                }
            } else {
                sender.sendMessage(Config.getConfig().getString("OtherMessages.player_offline").replaceAll("&", "§"));
            }

        }

        return true;
    }

}
