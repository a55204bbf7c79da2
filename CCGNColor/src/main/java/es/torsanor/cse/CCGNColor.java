/*
 * Bukkit plugin that lets players recolor their display name with the /color or /colour command,
 * either for themselves or, with the admin permission, for another online player. onEnable reads
 * the config into static and instance fields: message templates, the default color code, the
 * player-count flag and optional MySQL settings. onCommand and the static getters later read these
 * fields, so onEnable must run before any command is handled. Most colors are applied by prefixing
 * the name with a § formatting code and appending white, and a rainbow option cycles seven colors
 * across the letters. Database use stays on only when the connection opened at the end of onEnable
 * succeeds.
 */
package es.torsanor.cse;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the running instance in a static field so other classes can reach it through getPlugin,
 * and keeps config values in static fields that they read through getDefaultColor and isUsingSql.
 */
public class CCGNColor extends JavaPlugin {
	/**
	 * The logger named "Minecraft" is the shared server logger, so the enable and disable lines
	 * appear among server output, while the credit line in onEnable goes through the plugin's own
	 * getLogger.
	 */
	private final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Set as the first step of onEnable and null until then; getPlugin hands it out.
	 */
	private static CCGNColor plugin;

	/**
	 * Calls PluginMetrics.update(false) only when sharePlayerCount was read as true during
	 * onEnable, matching the start call made there.
	 */
	public void onDisable() {
		this.logger.info(this.getDescription().getName() + " Has Been Disabled");
		if (sharePlayerCount)
			PluginMetrics.update(false);
	}

	/**
	 * Order matters: the static instance is set first, the bundled default config is written if
	 * absent before any value is read, and the database connection is tried only after every
	 * setting has been loaded.
	 */
	public void onEnable() {
		plugin = this;
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Version "
				+ pdfFile.getVersion() + " Has Been Enabled");
		// saveDefaultConfig writes config.yml from the jar only when no file exists, so the reads
		// below see either the server's edited file or the bundled defaults.
		saveDefaultConfig();
		getLogger().info("§a[CCGNColor] Plugin created by SampleDev");
		getServer().getPluginManager().registerEvents(new EListener(), this);
		// Templates are stored by fixed index and onCommand picks them by that index: 0 is a self
		// color change, 1 a self reset, 2 and 3 the admin's and target's view of an admin change,
		// and 4 and 5 the admin's and target's view of an admin reset.
		message[0] = getConfig().getString("colorSet");
		message[1] = getConfig().getString("colorSetDefault");
		message[2] = getConfig().getString("colorSetByAdminToAdmin");
		message[3] = getConfig().getString("colorSetByAdmin");
		message[4] = getConfig().getString("colorSetByAdminToAdminDefault");
		message[5] = getConfig().getString("colorSetByAdminDefault");
		// A single color code character without the § sign; the reset paths prepend §, so a value
		// of "f" gives the display name prefix "§f".
		defaultColor = getConfig().getString("colorDefault");
		sharePlayerCount = getConfig().getBoolean("sharePlayerCount");
		// The database fields are filled only when database.enable is true; otherwise sql stays
		// false and host, user, pass and table keep their empty values.
		if (getConfig().getBoolean("database.enable")) {
			user = getConfig().getString("database.username");
			pass = getConfig().getString("database.password");
			table = getConfig().getString("database.table");
			host = "jdbc:mysql://" + getConfig().getString("database.host") + "?"
					+ "user=" + user + "&password=" + pass;
			sql = true;
		}

		// The Metrics instance is started when the doUpdates key is missing or false; an
		// IOException from it is printed and enabling carries on.
		if (!getConfig().contains(doUpdatesKey) || !getConfig().getBoolean(doUpdatesKey)) {
			try
			{
				Metrics metrics = new Metrics(this);
				metrics.start();
				Metrics.logStatus(this);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// PluginMetrics.start runs only with sharePlayerCount on, pairing with the update call in
		// onDisable.
		if (sharePlayerCount)
			PluginMetrics.start("CCGNColor", this);

		// Data.openConnection is called only when sql was set above, and a false return turns sql
		// off, so isUsingSql reports true only after a successful open.
		if (sql && !Data.openConnection(host, table)) {
			sql = false;
		}
	}

	/**
	 * Filled from the database section in onEnable; host holds the complete JDBC URL and is passed
	 * together with table to Data.openConnection.
	 */
	private String host = "";
	private String user = "";
	private String pass = "";
	private String table = "";

	/**
	 * Handles /color and /colour. Non-players get an error, and players need colorname.changecolor
	 * or colorname.admin. The argument count picks the branch: none sends the not-found hint, one
	 * sets the sender's own color, two let an admin color another player, and three or more send a
	 * too-many-args error. Colors are matched with equalsIgnoreCase in independent if blocks, and
	 * the cor flag records whether any block matched so that a single error can follow. Every path
	 * returns true.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command block senders are refused here, before the cast below, which needs a
		// Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Error: Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		// commandLabel is the alias actually typed, so only these two spellings are handled; any
		// other alias, or a sender lacking both permissions, falls through to return true without
		// a message.
		if (((commandLabel.equalsIgnoreCase("color")) || (commandLabel.equalsIgnoreCase("colour")))
				&& ((player.hasPermission("colorname.changecolor")) || player.hasPermission("colorname.admin"))) {
			if (args.length == 0) {

				player.sendMessage("§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e");
			}

			// In this branch the sender changes their own name. Codes are single characters or
			// words compared ignoring case, so "A" and "a" both select green.
			if (args.length == 1) {
				boolean cor = false;
				// Reset uses defaultColor from config and appends no trailing code: with
				// defaultColor "f" the player "Steve" becomes "§fSteve", and "%default" in
				// template 1 becomes "§fdefault§2", where §2 switches back to dark green for the
				// rest of the message.
				if (args[0].equalsIgnoreCase("reset")) {
					cor = true;
					player.sendMessage(ChatColor.GREEN + this.message[1].replace("%default", "§"+defaultColor
							+ "default§2"));
					player.setDisplayName("§" + defaultColor + player.getName());
                    
				}
				if (args[0].equalsIgnoreCase("help")) {
					cor = true;
					player.sendMessage("§a/color reset <- Reset to white.");
					player.sendMessage("§a/color <COLOR> <- Change to color.");
					player.sendMessage("§aColors: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e");
					player.sendMessage("§aPlugin CCGNColor created by SampleDev");
				}
				// The single-code branches wrap the name as color plus name plus white, so chat
				// text after the name is not tinted; for example "c" turns "Steve" into
				// "§cSteve§f".
				if (args[0].equalsIgnoreCase("b")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §bAqua");
					player.setDisplayName(ChatColor.AQUA + player.getName() + ChatColor.WHITE);
				}
				// Rainbow cycles seven colors across the name: ColorLoop counts from 0 to 6 and
				// wraps to 0, so each letter gets the next color. For "Steve" the letters take
				// dark red, red, yellow, green and blue, and in a nine-letter name the eighth
				// letter wraps back to dark red. Any exception is caught and reported to the
				// console rather than to the player.
				if (args[0].equalsIgnoreCase("RAINBOW")) {
					try {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §4R§6I§eN§aB§1O§dW§2");
					String name = player.getName();
					String Display = "";
					int ColorLoop = 0;
					for (int loop = 0; loop < name.length(); loop++) {
						if (ColorLoop == 0) {
							Display = Display + ChatColor.DARK_RED + name.charAt(loop);
						}
						if (ColorLoop == 1) {
							Display = Display + ChatColor.RED + name.charAt(loop);
						}
						if (ColorLoop == 2) {
							Display = Display + ChatColor.YELLOW + name.charAt(loop);
						}
						if (ColorLoop == 3) {
							Display = Display + ChatColor.GREEN + name.charAt(loop);
						}
						if (ColorLoop == 4) {
							Display = Display + ChatColor.BLUE + name.charAt(loop);
						}
						if (ColorLoop == 5) {
							Display = Display + ChatColor.LIGHT_PURPLE + name.charAt(loop);
						}
						if (ColorLoop == 6) {
							Display = Display + ChatColor.DARK_PURPLE + name.charAt(loop);
						}
						ColorLoop++;
						if (ColorLoop > 6) {
							ColorLoop = 0;
				        }
						// Runs on every pass with the partial string, so after the loop the
						// display name holds the full rainbow name followed by §r, which clears
						// the color for the text that follows.
						player.setDisplayName(Display + "§r");
					}
					}
					catch (Exception e) {
		        	      Bukkit.getConsoleSender().sendMessage("§cError al poner el color! Porfavor reportalo en la pagina de spigot!");
			        }
				}
				if (args[0].equalsIgnoreCase("0")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §0Black");
					player.setDisplayName(ChatColor.BLACK + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("9")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §9Blue");
					player.setDisplayName(ChatColor.BLUE + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("6")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §6Orange");
					player.setDisplayName(ChatColor.GOLD + player.getName() + ChatColor.WHITE);
				}
				// Unlike the other single-argument colors, the word GRAY uses config template 0,
				// replacing %color with §7GRAY.
				if (args[0].equalsIgnoreCase("GRAY")) {
					cor = true;
					player.sendMessage(ChatColor.GREEN + this.message[0].replace("%color", "§7GRAY"));
					player.setDisplayName(ChatColor.GRAY + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("a")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §aGreen");
					player.setDisplayName(ChatColor.GREEN + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("c")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §cRed");
					player.setDisplayName(ChatColor.RED + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("e")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §eYellow");
					player.setDisplayName(ChatColor.YELLOW + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("f")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §fWhite");
					player.setDisplayName(ChatColor.WHITE + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("d")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §dPink");
					player.setDisplayName(ChatColor.LIGHT_PURPLE + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("3")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §3Cyan");
					player.setDisplayName(ChatColor.DARK_AQUA + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("1")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §1Dark Blue");
					player.setDisplayName(ChatColor.DARK_BLUE + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("8")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §8Dark Gray");
					player.setDisplayName(ChatColor.DARK_GRAY + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("2")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §2Dark Green");
					player.setDisplayName(ChatColor.DARK_GREEN + player.getName() + ChatColor.WHITE);
				}
				if (args[0].equalsIgnoreCase("4")) {
					cor = true;
					player.sendMessage("§eYou nick color has been set to §4Dark Red");
					player.setDisplayName(ChatColor.DARK_RED + player.getName() + ChatColor.WHITE);
				}
				// Reached when no block above matched, which covers any code not listed here.
				if (!cor) {
					player.sendMessage("§cThat color code was not found! Choose from: 0,1,2,3,4,5,6,7,8,9,a,b,c,d,e");
				}
			}
			// In this branch args[0] names the target player and args[1] names the color by its
			// ChatColor constant name; it requires colorname.admin.
			if (args.length == 2) {
				boolean cor = false;
				if (player.hasPermission("colorname.admin")) {
					Player targetPlayer = player.getServer().getPlayer(args[0]);
					
					// A null or offline target only gets this error, but cor stays false, so the
					// invalid-args message below is sent as well.
					if (targetPlayer == null || !(targetPlayer.isOnline())){
						player.sendMessage(ChatColor.RED + "Error: " + " is not online!");}
					else{
					// Sends template 5 to the target and template 4 to the admin, with %default
					// colored by defaultColor and %player shown in gray (§7) before switching back
					// to dark green (§2).
					if (args[1].equalsIgnoreCase("reset")) {
						cor = true;
						targetPlayer.sendMessage(
								ChatColor.GREEN + this.message[5].replace("%default", "§"+defaultColor + "default§2"));
						player.sendMessage(ChatColor.GREEN
								+ this.message[4].replace("%default", "§"+defaultColor + "default§2")
										.replace("%player", "§7" + targetPlayer.getName() + "§2"));
						targetPlayer.setDisplayName("§"+defaultColor + targetPlayer.getName());
					}
					// Each named color sends template 2 to the admin and template 3 to the target,
					// and in these templates the plain words "player" and "color" are the text
					// replaced. Because args[1] already matched a ChatColor constant name,
					// ChatColor.valueOf on its upper-cased form resolves to that constant; for
					// "aqua" the color word becomes "§bAQUA".
					if (args[1].equalsIgnoreCase("AQUA")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.AQUA + playerN + ChatColor.WHITE);
					}
					// Uses the same seven-color cycle as the single-argument rainbow, but sets the
					// target's display name once after the loop; any exception is reported to the
					// console in red.
					if (args[1].equalsIgnoreCase("RAINBOW")) {
						try {
						cor = true;
						player.sendMessage(ChatColor.GREEN + this.message[2]
								.replace("player", "§7" + targetPlayer.getName() + "§2")
								.replace("color", "§4R§6I§eN§aB§1O§dW§2"));
						targetPlayer.sendMessage(
						ChatColor.GREEN + this.message[3].replace("color", "§4R§6I§eN§aB§1O§dW§2"));
						String name = targetPlayer.getName();
						String Display = "";
						int ColorLoop = 0;
						for (int loop = 0; loop < name.length(); loop++) {
							if (ColorLoop == 0) {
								Display = Display + ChatColor.DARK_RED + name.charAt(loop);
							}
							if (ColorLoop == 1) {
								Display = Display + ChatColor.RED + name.charAt(loop);
							}
							if (ColorLoop == 2) {
								Display = Display + ChatColor.YELLOW + name.charAt(loop);
							}
							if (ColorLoop == 3) {
								Display = Display + ChatColor.GREEN + name.charAt(loop);
							}
							if (ColorLoop == 4) {
								Display = Display + ChatColor.BLUE + name.charAt(loop);
							}
							if (ColorLoop == 5) {
								Display = Display + ChatColor.LIGHT_PURPLE + name.charAt(loop);
							}
							if (ColorLoop == 6) {
								Display = Display + ChatColor.DARK_PURPLE + name.charAt(loop);
							}
							ColorLoop++;
							if (ColorLoop > 6) {
								ColorLoop = 0;
							}
						}
						targetPlayer.setDisplayName(Display + "§r");
						}

						catch (Exception e)
						{
						   Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[CCGNColor] " + ChatColor.RED + "Error on setting rainbow.  Please report on the colorName plugin page.");
					    }
					}
					if (args[1].equalsIgnoreCase("BLACK")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
						.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.BLACK + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("BLUE")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.BLUE + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("GOLD")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.GOLD + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("GRAY")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.GRAY + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("GREEN")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.GREEN + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("RED")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.RED + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("YELLOW")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.YELLOW + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("WHITE")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.WHITE + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("LIGHT_PURPLE")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.LIGHT_PURPLE + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_AQUA")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_AQUA + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_BLUE")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_BLUE + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_GRAY")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_GRAY + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_GREEN")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_GREEN + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_PURPLE")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_PURPLE + playerN + ChatColor.WHITE);
					}
					if (args[1].equalsIgnoreCase("DARK_RED")) {
						cor = true;
						String playerN = targetPlayer.getName();
						player.sendMessage(ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2")
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.sendMessage(ChatColor.GREEN + this.message[3]
								.replace("color", ChatColor.valueOf(args[1].toUpperCase()) + args[1].toUpperCase()));
						targetPlayer.setDisplayName(ChatColor.DARK_RED + playerN + ChatColor.WHITE);
					}
					}
					// Sent when args[1] matched none of the names above or when the target was
					// missing or offline.
					if (!cor) {
						player.sendMessage(ChatColor.RED + "Error: args[1] is invalid.");
					}


				} else {
					// Reached when two arguments are given by a player without colorname.admin.
					player.sendMessage(ChatColor.RED + "Error: You don't have permission!");
				}
			}
			// Three or more arguments match none of the branches above, so this is their only
			// reply.
			if (args.length >= 3) {
				player.sendMessage(ChatColor.RED + "Error: Too many args!");
			}
		}
		// Every case has sent its own message above, so Bukkit sends no usage text.
		return true;
	}
	/**
	 * Placeholder text for the six templates, held until onEnable overwrites each slot by index
	 * from config.
	 */
	private String[] message = { "Error loading messages!", "Error loading messages!", "Error loading messages!",
			"Error loading messages!", "Error loading messages!", "Error loading messages!" };
	/**
	 * Static so that other classes can read it through getDefaultColor; onEnable replaces this "f"
	 * with the colorDefault config value.
	 */
	private static String defaultColor = "f";
	/**
	 * True only when the database settings are enabled and Data.openConnection has succeeded.
	 */
	private static boolean sql = false;
	/**
	 * Read from config in onEnable; it gates both PluginMetrics.start and the update call in
	 * onDisable.
	 */
	private static boolean sharePlayerCount = false;
	/**
	 * Config key checked in onEnable to decide whether the Metrics instance is started.
	 */
	private static String doUpdatesKey = "doUpdates";

	/**
	 * Returns null until onEnable has run.
	 */
	public static CCGNColor getPlugin() {
		return plugin;
	}

	public static String getDefaultColor() {
		return defaultColor;
	}

	/**
	 * Other classes call this to decide whether to use the database; it reflects the final value
	 * of sql after the connection attempt in onEnable.
	 */
	public static boolean isUsingSql() {
		return sql;
	}
}
