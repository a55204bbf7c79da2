/*
 * Bukkit plugin that, once enabled, repeatedly broadcasts the message list from its config to all
 * players, one message per run, in order and looping back to the first. The list and the interval
 * are read once, when the repeating task is created.
 */
package es.torsanor.cse;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        System.out.println("§aServer Messages created by Alex (NightOwl) (Enabled)");
        this.getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled config file if none exists, before broadcast() reads "Messages" and
        // "delay".
        saveDefaultConfig();
        broadcast();
    }

    @Override
    public void onDisable() {
        System.out.println("§aServer Messages created by Alex (NightOwl) (Disabled)");
    }

    public void broadcast() {
        // First run is immediate; later runs repeat every "delay" ticks.
        new BukkitRunnable() {
            List<String> list = getConfig().getStringList("Messages");
            int progress = 0;
            @Override
            public void run() {
                // Nothing to broadcast when no messages are configured
                if(list.isEmpty()) {
                    return;
                }
                // With three messages, progress runs 0, 1, 2, then resets from 3 to 0 before
                // indexing.
                if(progress == list.size()) {
                    progress = 0;
                }
                if(progress < list.size()+ 1) {
                        // Turns config colour codes such as "&a" into Minecraft "§a" formatting.
                        Bukkit.broadcastMessage(list.get(progress).replaceAll("&", "§"));
                        progress++;
                } else {
                    progress = 0;
                }
            }
        }.runTaskTimer(this, 0L, getConfig().getInt("delay"));
    }
}
