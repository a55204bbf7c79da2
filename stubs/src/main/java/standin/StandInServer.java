// Stand-in server: loads the plug-ins, runs their commands, events and tasks, and reads the console's lines.
// It is the server, its plug-in manager, its scheduler and its console in one; it prints what players are sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    final PrintStream out;
    private final File folder;
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;

    /** A server whose folder holds plugins/NAME/ and which prints its console to out, logs included. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println((record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ") + record.getMessage());
                if (record.getThrown() != null) {
                    out.println(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** Starts a server in the working folder with the plug-in jars given, reading the console from standard input. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(out);
        StandInServer server = new StandInServer(new File("."), out);
        for (String plugin : args) {
            server.load(new File(plugin));
        }
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Loads a plug-in jar or classes folder holding plugin.yml: creates its main class, registers its commands, enables it. */
    @SuppressWarnings("unchecked")
    public void load(File file) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        String name = (String) yml.get("name");
        loader.server = this;
        loader.description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")), (String) yml.get("main"));
        loader.dataFolder = new File(folder, "plugins/" + name);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(loader.description.getMain()).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
        if (declared != null) {
            Constructor<PluginCommand> create = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
            create.setAccessible(true);
            for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
                PluginCommand command = create.newInstance(entry.getKey(), plugin);
                Map<String, Object> properties = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
                if (properties.get("usage") != null) {
                    command.setUsage(properties.get("usage").toString());
                }
                Object aliases = properties.get("aliases");
                command.setAliases(aliases instanceof List ? (List<String>) aliases
                        : aliases == null ? Collections.<String>emptyList() : Collections.singletonList(aliases.toString()));
                // A later plug-in's command or alias of the same name replaces the earlier one
                // here; Bukkit keeps the first and reaches the later only through its plug-in-name
                // prefix.
                commands.put(entry.getKey().toLowerCase(), command);
                for (String alias : command.getAliases()) {
                    commands.put(alias.toLowerCase(), command);
                }
            }
        }
        plugins.add(plugin);
        // Enabled right after loading, before the next jar is read; a Bukkit server loads every
        // plug-in first and then enables them.
        plugin.onEnable();
    }

    /** Runs the console lines given, then stops. */
    public void run(String... lines) throws InterruptedException {
        BlockingQueue<String> queue = new LinkedBlockingQueue<String>(Arrays.asList(lines));
        queue.add("stop");
        run(queue);
    }

    /** Runs the console lines as they come in, then stops at "stop" or the end of input. */
    public void run(BufferedReader in) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace(out);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        run(lines);
    }

    /** Ticks 20 times a second, running due tasks, then the console lines that came in; "wait" holds the lines back. */
    private void run(BlockingQueue<String> lines) throws InterruptedException {
        long resume = 0;
        while (true) {
            currentTick++;
            for (Task task : new ArrayList<Task>(tasks)) {
                if (task.next <= currentTick) {
                    task.next = currentTick + task.period;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace(out);
                    }
                }
            }
            for (String line; currentTick >= resume && (line = lines.poll()) != null;) {
                String[] words = line.trim().split("\\s+");
                if (words[0].equals("stop")) {
                    // Disabled in load order; Bukkit disables plug-ins in reverse order and also
                    // drops their listeners and tasks.
                    for (JavaPlugin plugin : plugins) {
                        plugin.onDisable();
                    }
                    return;
                } else if (words[0].equals("wait")) {
                    resume = currentTick + Long.parseLong(words[1]);
                } else if (!words[0].isEmpty()) {
                    try {
                        handle(words, line.trim().substring(words[0].length()).trim());
                    } catch (RuntimeException e) {
                        e.printStackTrace(out);
                    }
                }
            }
            // A full 50 ms sleep after the tick's work, so ticks run under 20 a second when that
            // work takes time; a Bukkit server sleeps only what is left of each tick.
            Thread.sleep(50);
        }
    }

    private void handle(String[] words, String rest) {
        if (words[0].equals("join")) {
            StandInPlayer player = new StandInPlayer(this, words[1], Arrays.asList(words).subList(2, words.length));
            // A second join under the same name replaces the first player without a quit event; a
            // Bukkit server disconnects the earlier session.
            players.put(words[1], player);
            out.println(words[1] + " joined the game");
            callEvent(new PlayerJoinEvent(player, null));
        } else if (words[0].equals("quit")) {
            leave(player(words[1]));
            out.println(words[1] + " left the game");
        } else if (words[0].equals("move")) {
            StandInPlayer player = player(words[1]);
            PlayerMoveEvent move = new PlayerMoveEvent(player, player.location, new Location(null,
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            callEvent(move);
            player.location = move.getTo();
            out.println(words[1] + " stands at " + player.location.getX() + " " + player.location.getY() + " "
                    + player.location.getZ());
        } else if (words[0].equals("attack")) {
            EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(player(words[1]), player(words[2]),
                    DamageCause.ENTITY_ATTACK, 1);
            callEvent(damage);
            out.println(damage.isCancelled() ? "The attack on " + words[2] + " was cancelled" : words[2] + " was hurt");
        } else if (words[0].equals("break")) {
            BlockBreakEvent breaking = new BlockBreakEvent(null, player(words[1]));
            callEvent(breaking);
            out.println(words[1] + (breaking.isCancelled() ? " could not break the block: cancelled" : " broke a block"));
        } else if (words[0].equals("place")) {
            BlockPlaceEvent placing = new BlockPlaceEvent(null, null, null, null, player(words[1]), true);
            callEvent(placing);
            out.println(words[1] + (placing.isCancelled() ? " could not place the block: cancelled" : " placed a block"));
        } else if (words[0].startsWith("/") || rest.startsWith("/")) {
            boolean console = words[0].startsWith("/");
            CommandSender sender = console ? this : player(words[0]);
            String[] typed = (console ? words[0] + " " + rest : rest).substring(1).split("\\s+");
            PluginCommand command = commands.get(typed[0].toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command: " + typed[0]);
            } else {
                command.execute(sender, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
            }
        } else {
            StandInPlayer player = player(words[0]);
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, player, rest, new HashSet<Player>(players.values()));
            // Fired on the tick thread; a Bukkit server fires player chat asynchronously, off the
            // main thread.
            callEvent(chat);
            out.println("<" + player.getDisplayName() + "> " + chat.getMessage());
        }
    }

    /** The player quits: the quit event while still online, then offline. */
    void leave(StandInPlayer player) {
        callEvent(new PlayerQuitEvent(player, null));
        players.remove(player.getName());
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** Passes the event to each @EventHandler method whose parameter takes it, in the order they were registered. */
    void callEvent(Event event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            // A handler whose parameter is a supertype such as PlayerEvent receives every subtype
            // here; Bukkit accepts handlers only for event classes that have their own handler
            // list.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                    (e.getCause() != null ? e.getCause() : e).printStackTrace(out);
                }
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only the listener class's own methods are scanned and the plugin argument is ignored;
        // Bukkit also finds public handlers inherited from superclasses and refuses listeners of a
        // plug-in that isn't enabled.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getDescription().getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(task, currentTick + delay, Math.max(1, period));
        tasks.add(scheduled);
        return scheduled;
    }

    /** The online player of that name in any case, else the one whose name begins with it and is shortest. */
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A modifiable copy taken now; Bukkit returns an unmodifiable live view of the online
        // players.
        return new ArrayList<Player>(players.values());
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        out.println(message);
        return players.size();
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public Server getServer() {
        return this;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    private static final class Task implements BukkitTask {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
