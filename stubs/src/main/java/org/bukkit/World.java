// Stand-in for the Bukkit API: a world; the stand-in server has one, left unnamed.
package org.bukkit;

public interface World {
}
