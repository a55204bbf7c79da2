// Stand-in for the Bukkit API: something in the world that can be hurt, a player among others.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
}
