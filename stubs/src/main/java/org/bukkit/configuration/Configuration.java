// Stand-in for the Bukkit API: a configuration of values reached by dotted paths.
package org.bukkit.configuration;

public interface Configuration {
    Object get(String path);

    void set(String path, Object value);
}
