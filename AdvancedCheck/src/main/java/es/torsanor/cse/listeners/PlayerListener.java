/*
 * Freezes and protects players whose names are in the shared Array.check list, and enforces the
 * names kept in Array.banned. While a name is listed, movement is undone and damage, block
 * breaking and block placing are cancelled. On quit the name leaves the list, is banned if
 * ban_on_disconnect is set, and an alert goes to everyone online.
 */
package es.torsanor.cse.listeners;

import es.torsanor.cse.utils.Array;
import es.torsanor.cse.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Array.check.contains(e.getPlayer().getName())) {
			// Putting the player back at the start location undoes each step, so a listed player
			// stays in place.
			e.setTo(e.getFrom());
		}
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		// Only the victim is checked, so a listed player can still hit others.
		if(event.getEntity() instanceof Player) {
			Player p = (Player) event.getEntity();
			if(Array.check.contains(p.getName())) {
				event.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		if(Array.check.contains(event.getPlayer().getName())) {
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		if(Array.check.contains(event.getPlayer().getName())) {
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(Array.banned.contains(e.getPlayer().getName())) {
			// The ban_format lines make one kick message, a line each, with & turned into §
			// colour codes.
			e.getPlayer().kickPlayer(String.join("\n", Config.getConfig().getStringList("ban_format")).replaceAll("&", "§"));
			return;
		}
	}
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		new Config();
		if(Array.check.contains(p.getName())) {
			Array.check.remove(p.getName());
			if(Config.getConfig().getBoolean("ban_on_disconnect")) {
				Array.banned.add(p.getName());
			}
			// Each alert line goes to every online player in turn, with <player> replaced by the
			// name that quit.
			for(String ban: Config.getConfig().getStringList("ban_alert")) {
				for(Player all: Bukkit.getOnlinePlayers()) {
					all.sendMessage(ban.replaceAll("&", "§").replaceAll("<player>", event.getPlayer().getName()));
				}
			}
			return;
		}
	}
}
