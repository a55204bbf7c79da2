/*
 * Enables the plugin: logs a console banner, wires the check command to CheckCMD and player events
 * to PlayerListener, then prepares the default configuration.
 */
package es.torsanor.cse;

import es.torsanor.cse.cmd.CheckCMD;
import es.torsanor.cse.listeners.PlayerListener;
import es.torsanor.cse.utils.Config;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedCheck extends JavaPlugin {

    public void onEnable(){

        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[AdvancedCheck] Ready to catch the hackers!");
        getCommand("check").setExecutor(new CheckCMD());
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        // Writes the bundled config.yml only when none exists, so edits survive restarts.
        saveDefaultConfig();
        getConfig().options().copyDefaults(true);
        Config config = Config.getConfig();
        config.options().copyDefaults();

    }

}
