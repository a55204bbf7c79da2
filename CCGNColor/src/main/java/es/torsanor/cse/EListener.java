package es.torsanor.cse;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Gives joining players their name colour and, while the database is in use, stores it when they
 * quit.
 */
public class EListener implements Listener {

	/**
	 * The display name stored for the player when the database is in use, else the name in the
	 * default colour.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		String displayName = CCGNColor.isUsingSql() ? Data.getDisplayName(player.getName()) : null;
		if (displayName == null)
			displayName = "§" + CCGNColor.getDefaultColor() + player.getName();
		player.setDisplayName(displayName);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		if (CCGNColor.isUsingSql())
			Data.setDisplayName(event.getPlayer().getName(), event.getPlayer().getDisplayName());
	}
}
