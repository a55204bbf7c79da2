package es.torsanor.cse;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Reports a plug-in's name and version to the stats service at the address in
 * plugins/PluginMetrics/config.yml, unless the server owner set opt-out there.
 */
public class Metrics {
	/**
	 * Ticks between two reports: 10 minutes.
	 */
	static final long PERIOD = 10 * 60 * 20;
	private final Plugin plugin;
	private final YamlConfiguration config;

	/**
	 * Reads plugins/PluginMetrics/config.yml, writing it first with opt-out false and the stats
	 * service's address on this machine.
	 */
	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		File file = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.addDefault("opt-out", false);
		config.addDefault("url", "http://localhost:8125/");
		config.options().copyDefaults(true);
		config.save(file);
	}

	public boolean isOptOut() {
		return config.getBoolean("opt-out");
	}

	/**
	 * Sends the name and version now and every 10 minutes; false, sending nothing, when opted out.
	 */
	public boolean start() {
		if (isOptOut())
			return false;
		final String report = "plugin=" + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion();
		send(report);
		Bukkit.getScheduler().runTaskTimer(plugin, () -> send(report), PERIOD, PERIOD);
		return true;
	}

	public static void logStatus(Plugin plugin) throws IOException {
		Metrics metrics = new Metrics(plugin);
		plugin.getLogger().info(metrics.isOptOut() ? "Statistics are off (opt-out in plugins/PluginMetrics/config.yml)"
				: "Statistics go to " + metrics.config.getString("url"));
	}

	/**
	 * Posts the report to the stats service. One that can't be sent is passed over.
	 */
	void send(String report) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(config.getString("url")).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(2000);
			connection.setReadTimeout(2000);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(report.getBytes(StandardCharsets.UTF_8));
			}
			connection.getResponseCode();
		} catch (IOException e) {
			// The stats service is out of reach; the next report tries again.
		}
	}
}
