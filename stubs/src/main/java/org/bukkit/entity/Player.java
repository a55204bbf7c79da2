// Stand-in for the Bukkit API: a player on the server.
package org.bukkit.entity;

public interface Player extends Entity {
    String getDisplayName();

    void setDisplayName(String name);

    boolean isOnline();

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void kickPlayer(String message);
}
