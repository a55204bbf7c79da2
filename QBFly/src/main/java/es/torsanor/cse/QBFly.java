/*
 * Lets a player switch their own flight on or off with the fly command, replying with colour-coded
 * messages read from the plugin config. The constructor prepares the config file before Bukkit
 * enables the plugin, and onEnable prints a console banner and registers the plugin as an event
 * listener.
 */
package es.torsanor.cse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class QBFly extends JavaPlugin implements Listener {

    public QBFly() {
        // Copying defaults merges the bundled config.yml values into the loaded config, and saving
        // writes them out, so the message keys read in onCommand exist on disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onEnable(){
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a-------------------------------"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&lQBFly activado"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&lQBFly created by ExampleDev"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a-------------------------------"));
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&lQBFly desactivado"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-players are refused before the cast below; returning true stops Bukkit from printing
        // the command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can fly.");
            return true;
        }
        Player player = (Player) sender;

        // Any other command name falls through to return false, so Bukkit shows that command's
        // usage.
        if (cmd.getName().equalsIgnoreCase("fly")){

                if (!player.hasPermission("qbfly.use")){
                    // Config messages use & for colour codes, and each one is swapped for the
                    // section sign so chat renders the colours.
                    player.sendMessage(getConfig().getString("NoPermQBFly").replaceAll("&", "§"));
                    return true;
                }

                else if (player.getAllowFlight()){
                    // Flight is toggled: a player who may fly loses it here, and one who may not
                    // gains it below.
                    player.setAllowFlight(false);
                    player.sendMessage(getConfig().getString("DisableQBFly").replaceAll("&", "§"));
                    return true;
                }

                else if (!player.getAllowFlight()){
                    player.setAllowFlight(true);
                    player.sendMessage(getConfig().getString("EnableQBFly").replaceAll("&", "§"));
                    return true;
                }
        } return false;

    }

}
