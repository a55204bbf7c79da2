/*
 * Lets each player pick a chat colour and applies it to the messages they send. The ccolor command
 * maps its first argument to a permission node and to one of sixteen lists of player names. It
 * takes the sender's name out of the other lists and adds it to the chosen one. onEnable registers
 * two chat handlers: the class's own handler and an anonymous listener. Both read the same lists
 * and prepend the colour code of every list holding the speaker's name. Nothing in this class
 * saves or loads the lists, so they start empty each time the plugin object is built.
 */
package es.torsanor.cse;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin main class that is also a Listener, which lets onEnable pass this to
 * registerEvents as both the listener and the owning plugin.
 */
public class QBChatColor
   extends JavaPlugin
   implements Listener
{
 /**
  * Each list stores player names as Strings, not Player objects. The chat handlers test membership
  * with ArrayList.contains, which is a linear scan using case-sensitive String.equals. A name
  * present in several lists matches several checks, and each match adds its own code.
  */
 public ArrayList<String> black = new ArrayList();
 public ArrayList<String> dark_blue = new ArrayList();
 public ArrayList<String> dark_green = new ArrayList();
 public ArrayList<String> dark_aqua = new ArrayList();
 public ArrayList<String> dark_red = new ArrayList();
 public ArrayList<String> dark_purple = new ArrayList();
 public ArrayList<String> gold = new ArrayList();
 public ArrayList<String> gray = new ArrayList();
 public ArrayList<String> dark_gray = new ArrayList();
 public ArrayList<String> blue = new ArrayList();
 public ArrayList<String> green = new ArrayList();
 public ArrayList<String> aqua = new ArrayList();
 public ArrayList<String> red = new ArrayList();
 public ArrayList<String> light_purple = new ArrayList();
 public ArrayList<String> yellow = new ArrayList();
 public ArrayList<String> white = new ArrayList();
 
 /**
  * Called by Bukkit when the plugin is enabled. It only logs and registers handlers, so colour
  * assignment starts from the empty lists created with the object.
  */
 public void onEnable()
 {
   getLogger().info("§a[QBChatColor] Plugin created by ExampleAuthor");
   // Registers the @EventHandler method declared on this class, PlayerChatEvent further down.
   Bukkit.getServer().getPluginManager().registerEvents(this, this);
   // Registers a second listener, an anonymous class whose handler reads the outer plugin's lists
   // through QBChatColor.this. Both this listener and the class's own handler receive the same
   // AsyncPlayerChatEvent.
   getServer().getPluginManager().registerEvents(new Listener()
   {
     @EventHandler
     public void PlayerChatEvent(AsyncPlayerChatEvent event)
     {
       // The checks are separate ifs rather than else-ifs, so every list containing the name
       // applies a prefix. Each prefix goes in front of the message as it stands after earlier
       // checks. For example, a name in both dark_blue and gold turns "hi" into GOLD's code, then
       // DARK_BLUE's code, then "hi".
       Player player = event.getPlayer();
       if (QBChatColor.this.dark_blue.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_BLUE + event.getMessage());
       }
       if (QBChatColor.this.dark_green.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_GREEN + event.getMessage());
       }
       if (QBChatColor.this.dark_aqua.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_AQUA + event.getMessage());
       }
       if (QBChatColor.this.dark_red.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_RED + event.getMessage());
       }
       if (QBChatColor.this.dark_purple.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_PURPLE + event.getMessage());
       }
       if (QBChatColor.this.gold.contains(player.getName())) {
         event.setMessage(ChatColor.GOLD + event.getMessage());
       }
       if (QBChatColor.this.gray.contains(player.getName())) {
         event.setMessage(ChatColor.GRAY + event.getMessage());
       }
       if (QBChatColor.this.dark_gray.contains(player.getName())) {
         event.setMessage(ChatColor.DARK_GRAY + event.getMessage());
       }
       if (QBChatColor.this.blue.contains(player.getName())) {
         event.setMessage(ChatColor.BLUE + event.getMessage());
       }
       if (QBChatColor.this.green.contains(player.getName())) {
         event.setMessage(ChatColor.GREEN + event.getMessage());
       }
       if (QBChatColor.this.aqua.contains(player.getName())) {
         event.setMessage(ChatColor.AQUA + event.getMessage());
       }
       if (QBChatColor.this.red.contains(player.getName())) {
         event.setMessage(ChatColor.RED + event.getMessage());
       }
       if (QBChatColor.this.light_purple.contains(player.getName())) {
         event.setMessage(ChatColor.LIGHT_PURPLE + event.getMessage());
       }
       if (QBChatColor.this.yellow.contains(player.getName())) {
         event.setMessage(ChatColor.YELLOW + event.getMessage());
       }
       if (QBChatColor.this.white.contains(player.getName())) {
         event.setMessage(ChatColor.WHITE + event.getMessage());
       }
       // Black is tested after every other colour, so when the name is also in another list,
       // BLACK's code ends up first in the message string.
       if (QBChatColor.this.black.contains(player.getName())) {
         event.setMessage(ChatColor.BLACK + event.getMessage());
       }
     }
     
   }, this);
 }
 
 /**
  * Called by Bukkit when the plugin is disabled. It only logs, and the name lists are left as they
  * are in the object.
  */
 public void onDisable()
 {
   getLogger().info("§a[QBColorChat] Plugin created by ExampleAuthor (Disable)");
 }
 
 /**
  * Same ordered chain of checks as the anonymous listener in onEnable, reading the lists through
  * this. Each matching list prepends its ChatColor to the current message.
  */
 @EventHandler
 public void PlayerChatEvent(AsyncPlayerChatEvent event)
 {
   // The lookup key is getName, which has to be the same string onCommand stored with getName for
   // the player to match.
   Player player = event.getPlayer();
   if (this.dark_blue.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_BLUE + event.getMessage());
   }
   if (this.dark_green.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_GREEN + event.getMessage());
   }
   if (this.dark_aqua.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_AQUA + event.getMessage());
   }
   if (this.dark_red.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_RED + event.getMessage());
   }
   if (this.dark_purple.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_PURPLE + event.getMessage());
   }
   if (this.gold.contains(player.getName())) {
     event.setMessage(ChatColor.GOLD + event.getMessage());
   }
   if (this.gray.contains(player.getName())) {
     event.setMessage(ChatColor.GRAY + event.getMessage());
   }
   if (this.dark_gray.contains(player.getName())) {
     event.setMessage(ChatColor.DARK_GRAY + event.getMessage());
   }
   if (this.blue.contains(player.getName())) {
     event.setMessage(ChatColor.BLUE + event.getMessage());
   }
   if (this.green.contains(player.getName())) {
     event.setMessage(ChatColor.GREEN + event.getMessage());
   }
   if (this.aqua.contains(player.getName())) {
     event.setMessage(ChatColor.AQUA + event.getMessage());
   }
   if (this.red.contains(player.getName())) {
     event.setMessage(ChatColor.RED + event.getMessage());
   }
   if (this.light_purple.contains(player.getName())) {
     event.setMessage(ChatColor.LIGHT_PURPLE + event.getMessage());
   }
   if (this.yellow.contains(player.getName())) {
     event.setMessage(ChatColor.YELLOW + event.getMessage());
   }
   if (this.white.contains(player.getName())) {
     event.setMessage(ChatColor.WHITE + event.getMessage());
   }
   if (this.black.contains(player.getName())) {
     event.setMessage(ChatColor.BLACK + event.getMessage());
   }
 }
 
 /**
  * Handles /ccolor. Every path returns true, so Bukkit never falls back to the command's usage
  * text. The argument branches are separate ifs on args[0] and compare against different strings,
  * so at most one of them runs. Only the first argument is read, and extra arguments are ignored.
  */
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
 {
   // A sender that is not a Player, such as the console, has no chat to colour.
   if (!(sender instanceof Player)) {
     sender.sendMessage("§cOnly players can use this command!");
     return true;
   }
   // The instanceof test above guarantees this cast succeeds. player and sender are the same
   // object from here on.
   Player player = (Player)sender;
   // Any other command name routed to this plugin skips every branch and returns true without a
   // reply.
   if (cmd.getName().equalsIgnoreCase("ccolor"))
   {
     // Guards the args[0] reads below: with no arguments, indexing would throw
     // ArrayIndexOutOfBoundsException. This path only sends the code list and returns.
     if (args.length == 0)
     {
       sender.sendMessage(ChatColor.RED + "§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e");
       return true;
     }
     // "help" is compared case-insensitively, so "HELP" also works. The two permission checks are
     // complementary: exactly one of them replies. No colour branch matches "help", so control
     // reaches the final return.
     if (args[0].equalsIgnoreCase("help")) {
       if (!sender.hasPermission("ChatColor.HELP")) {
         player.sendMessage(ChatColor.RED + "[CC] " + ChatColor.RED + "You do not have acess to the help argument!");
       }
       if (sender.hasPermission("ChatColor.HELP"))
       {
         sender.sendMessage("§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e");
         sender.sendMessage("§aPlugin created by ExampleAuthor V: 1.0");
       }
     }
     // Code 0 is guarded by the node ChatColor.BLACK. Without the node the player gets the rank
     // message and no list changes. With it, the block below runs.
     if (args[0].equalsIgnoreCase("0")) {
       if (!sender.hasPermission("ChatColor.BLACK")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       // The black branch removes the name from all sixteen lists, black too, before adding it.
       if (sender.hasPermission("ChatColor.BLACK"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.black.remove(player.getName());
         
         // ArrayList allows duplicates, and remove() drops only one copy, so each branch first
         // removes the name from its own list: repeating the command keeps a single copy.
         this.black.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §0Black");
       }
     }
     // Code 1 maps to dark_blue and the node ChatColor.DARK_BLUE.
     if (args[0].equalsIgnoreCase("1")) {
       if (!sender.hasPermission("ChatColor.DARK_BLUE")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_BLUE"))
       {
         // Clears fifteen lists, every one except black, and then re-adds the name to dark_blue.
         // For example, with the name in red, red loses it and dark_blue gains it.
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_blue.remove(player.getName());
         
         this.dark_blue.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §1Dark Blue");
       }
     }
     // Accepts the digit 2 or the word DARK_GREEN. equalsIgnoreCase means "dark_green" is taken
     // too.
     if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("DARK_GREEN")) {
       if (!sender.hasPermission("ChatColor.DARK_GREEN")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_GREEN"))
       {
         // The remove order differs from branch to branch, but each remove is independent and only
         // the final add decides the chosen list, so the order has no effect.
         this.dark_blue.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_green.remove(player.getName());
         
         this.dark_green.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §2Dark Green");
       }
     }
     // Code 3 maps to dark_aqua. The confirmation text calls this colour Cyan.
     if (args[0].equalsIgnoreCase("3")) {
       if (!sender.hasPermission("ChatColor.DARK_AQUA")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_AQUA"))
       {
         this.dark_green.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         
         this.dark_aqua.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §3Cyan");
       }
     }
     // Accepts the digit 4 or the word DARK_RED, case-insensitively, the second of the two word
     // aliases in this method.
     if (args[0].equalsIgnoreCase("4") || args[0].equalsIgnoreCase("DARK_RED")) {
       if (!sender.hasPermission("ChatColor.DARK_RED")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_RED"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_red.remove(player.getName());
         
         this.dark_red.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §4Dark Red");
       }
     }
     // Code 5 maps to dark_purple and the node ChatColor.DARK_PURPLE. The reply names it Purple.
     if (args[0].equalsIgnoreCase("5")) {
       if (!sender.hasPermission("ChatColor.DARK_PURPLE")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_PURPLE"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_purple.remove(player.getName());
         
         this.dark_purple.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §5Purple");
       }
     }
     // Code 6 maps to gold and the node ChatColor.GOLD. The reply names it Orange.
     if (args[0].equalsIgnoreCase("6")) {
       if (!sender.hasPermission("ChatColor.GOLD")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.GOLD"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.gold.remove(player.getName());
         
         this.gold.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §6Orange");
       }
     }
     // Code 7 maps to gray and the node ChatColor.GRAY.
     if (args[0].equalsIgnoreCase("7")) {
       if (!sender.hasPermission("ChatColor.GRAY")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.GRAY"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.gray.remove(player.getName());
         
         this.gray.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §7Gray");
       }
     }
     // Code 8 maps to dark_gray and the node ChatColor.DARK_GRAY.
     if (args[0].equalsIgnoreCase("8")) {
       if (!sender.hasPermission("ChatColor.DARK_GRAY")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.DARK_GRAY"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.dark_gray.remove(player.getName());
         
         this.dark_gray.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §8Dark Gray");
       }
     }
     // Code 9 maps to blue and the node ChatColor.BLUE.
     if (args[0].equalsIgnoreCase("9")) {
       if (!sender.hasPermission("ChatColor.BLUE")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.BLUE"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.blue.remove(player.getName());
         
         this.blue.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §9Blue");
       }
     }
     // Letter codes start here. a maps to green, and "A" matches as well because of
     // equalsIgnoreCase.
     if (args[0].equalsIgnoreCase("a")) {
       if (!sender.hasPermission("ChatColor.GREEN")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.GREEN"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.green.remove(player.getName());
         
         this.green.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §aGreen");
       }
     }
     // Code b maps to aqua and the node ChatColor.AQUA. The reply names it Light Blue.
     if (args[0].equalsIgnoreCase("b")) {
       if (!sender.hasPermission("ChatColor.AQUA")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.AQUA"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.red.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.aqua.remove(player.getName());
         
         this.aqua.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §bLight Blue");
       }
     }
     // Code c maps to red and the node ChatColor.RED.
     if (args[0].equalsIgnoreCase("c")) {
       if (!sender.hasPermission("ChatColor.RED")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.RED"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.red.remove(player.getName());
         
         this.red.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §cRed");
       }
     }
     // Code d maps to light_purple and the node ChatColor.LIGHT_PURPLE. The reply names it Pink.
     if (args[0].equalsIgnoreCase("d")) {
       if (!sender.hasPermission("ChatColor.LIGHT_PURPLE")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.LIGHT_PURPLE"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         this.light_purple.remove(player.getName());
         
         this.light_purple.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §dPink");
       }
     }
     // Code e maps to yellow and the node ChatColor.YELLOW.
     if (args[0].equalsIgnoreCase("e")) {
       if (!sender.hasPermission("ChatColor.YELLOW")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.YELLOW"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.white.remove(player.getName());
         this.yellow.remove(player.getName());
         
         this.yellow.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §eYellow");
       }
     }
     // Code f maps to white and the node ChatColor.WHITE. An argument matching no branch, such as
     // "g", sends nothing and changes no list.
     if (args[0].equalsIgnoreCase("f")) {
       if (!sender.hasPermission("ChatColor.WHITE")) {
         player.sendMessage("§cYou need at least §7rank §cto be able to use this command!");
       }
       if (sender.hasPermission("ChatColor.WHITE"))
       {
         this.dark_green.remove(player.getName());
         this.dark_aqua.remove(player.getName());
         this.dark_red.remove(player.getName());
         this.dark_purple.remove(player.getName());
         this.gold.remove(player.getName());
         this.gray.remove(player.getName());
         this.dark_gray.remove(player.getName());
         this.blue.remove(player.getName());
         this.green.remove(player.getName());
         this.aqua.remove(player.getName());
         this.red.remove(player.getName());
         this.dark_blue.remove(player.getName());
         this.light_purple.remove(player.getName());
         this.yellow.remove(player.getName());
         this.white.remove(player.getName());
         
         this.white.add(player.getName());
         sender.sendMessage("§eYou chat color has been set to §fWhite");
       }
     }
   }
   // Reached on every path that did not return early, including unknown arguments and denied
   // permissions.
   return true;
 }
}
