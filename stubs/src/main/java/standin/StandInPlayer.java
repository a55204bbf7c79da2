// Stand-in server: a player who joined at the console, holding the permissions given there.
package standin;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final List<String> permissions;
    private String displayName;
    private boolean allowFlight;
    Location location = new Location(null, 0, 0, 0);

    StandInPlayer(StandInServer server, String name, List<String> permissions) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
        displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayer(name) == this;
    }

    @Override
    public void sendMessage(String message) {
        // Goes to the console with the name in brackets; Bukkit sends it to the player's client.
        server.out.println("[" + name + "] " + message);
    }

    /** Held when given at join, in any case, or when "*" was given. */
    @Override
    public boolean hasPermission(String permission) {
        for (String held : permissions) {
            if (held.equals("*") || held.equalsIgnoreCase(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    /** Prints the kick and makes the player leave, when online. */
    @Override
    public void kickPlayer(String message) {
        if (isOnline()) {
            server.out.println(name + " was kicked: " + message);
            // Only the quit event fires; a Bukkit server fires a cancellable PlayerKickEvent
            // first.
            server.leave(this);
        }
    }
}
