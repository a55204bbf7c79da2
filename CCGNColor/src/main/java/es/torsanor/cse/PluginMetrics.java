package es.torsanor.cse;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Shares the server's online player count with the stats service under a plug-in's name, unless
 * the server owner opted out of statistics.
 */
public class PluginMetrics {
	private static Metrics metrics;
	private static String name;

	/**
	 * Sends the count now and every 10 minutes.
	 */
	public static void start(String name, Plugin plugin) {
		try {
			metrics = new Metrics(plugin);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (metrics.isOptOut()) {
			metrics = null;
			return;
		}
		PluginMetrics.name = name;
		update(true);
		Bukkit.getScheduler().runTaskTimer(plugin, () -> update(true), Metrics.PERIOD, Metrics.PERIOD);
	}

	/**
	 * Sends one report with the count and whether the plug-in is still on.
	 */
	public static void update(boolean online) {
		if (metrics != null)
			metrics.send("plugin=" + name + "&players=" + Bukkit.getOnlinePlayers().size() + "&online=" + online);
	}
}
