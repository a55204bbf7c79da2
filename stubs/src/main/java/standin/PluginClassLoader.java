// Stand-in server: loads one plug-in's classes and resources, looking in the plug-in before the server.
package standin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
    /** What the plug-in's JavaPlugin constructor takes over. */
    public Server server;
    public PluginDescriptionFile description;
    public File dataFolder;

    PluginClassLoader(URL url) {
        super(new URL[] {url}, StandInServer.class.getClassLoader());
    }

    /** The plug-in's own classes first, so each plug-in has its own even where the server's class path holds them too. */
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> found = findLoadedClass(name);
            if (found == null) {
                try {
                    found = findClass(name);
                } catch (ClassNotFoundException e) {
                    found = super.loadClass(name, resolve);
                }
            }
            return found;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}
