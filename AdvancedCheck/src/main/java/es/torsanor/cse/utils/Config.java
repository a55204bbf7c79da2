package es.torsanor.cse.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * AdvancedCheck's config.yml in its data folder. Each new Config reads the file afresh and becomes
 * the one getConfig gives, so edits are seen without a restart.
 */
public class Config extends YamlConfiguration {

    private static Config config;

    public Config() {
        File file = new File(Bukkit.getPluginManager().getPlugin("AdvancedCheck").getDataFolder(), "config.yml");
        try {
            load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        config = this;
    }

    /** The last Config read, or a new one when none was read yet. */
    public static Config getConfig() {
        if (config == null) {
            new Config();
        }
        return config;
    }

}
