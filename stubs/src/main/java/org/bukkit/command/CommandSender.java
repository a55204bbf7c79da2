// Stand-in for the Bukkit API: whoever sends a command (a player or the console).
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();

    Server getServer();
}
