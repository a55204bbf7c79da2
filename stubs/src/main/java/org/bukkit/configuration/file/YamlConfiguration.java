// Stand-in for the Bukkit API: a file configuration in YAML, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    /** The values, with the defaults missing from them when copyDefaults is on. */
    @Override
    public String saveToString() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        boolean withDefaults = options().copyDefaults() && defaults instanceof FileConfiguration;
        return new Yaml(dumper).dump(withDefaults ? merge(((FileConfiguration) defaults).map, map) : map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object loaded = new Yaml().load(contents);
            // A top level that isn't a map gives an empty configuration here; Bukkit throws
            // InvalidConfigurationException for it.
            map = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    /** The file's configuration; empty when there is no file or it can't be read. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (IOException | InvalidConfigurationException e) {
                // Prints to standard error; Bukkit logs the failure at SEVERE through the server
                // logger.
                e.printStackTrace();
            }
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
        Map<String, Object> merged = new LinkedHashMap<String, Object>(defaults);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object other = merged.get(entry.getKey());
            merged.put(entry.getKey(), other instanceof Map && entry.getValue() instanceof Map
                    ? merge((Map<String, Object>) other, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }
        return merged;
    }
}
