package es.torsanor.cse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

/**
 * The database of display names, one row per player name, in the table that database.table
 * names. The connection opened by onEnable is kept for the rest of the run.
 */
public class Data {
	private static Connection connection;
	private static String table;

	/**
	 * Connects through JDBC and creates the table when it is missing. False, with the cause logged,
	 * when either fails.
	 */
	public static boolean openConnection(String url, String table) {
		try {
			connection = DriverManager.getConnection(url);
			connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS " + table
					+ " (name VARCHAR(16) NOT NULL PRIMARY KEY, displayname VARCHAR(255) NOT NULL)");
			Data.table = table;
			return true;
		} catch (SQLException e) {
			CCGNColor.getPlugin().getLogger().log(Level.WARNING, "Could not use the database, name colours are not stored", e);
			return false;
		}
	}

	/**
	 * Null when nothing is stored for the name or it can't be read.
	 */
	public static String getDisplayName(String name) {
		try (PreparedStatement select = connection.prepareStatement("SELECT displayname FROM " + table + " WHERE name = ?")) {
			select.setString(1, name);
			ResultSet result = select.executeQuery();
			return result.next() ? result.getString(1) : null;
		} catch (SQLException e) {
			CCGNColor.getPlugin().getLogger().log(Level.WARNING, "Could not read the name colour of " + name, e);
			return null;
		}
	}

	public static void setDisplayName(String name, String displayName) {
		try (PreparedStatement store = connection.prepareStatement("REPLACE INTO " + table + " (name, displayname) VALUES (?, ?)")) {
			store.setString(1, name);
			store.setString(2, displayName);
			store.executeUpdate();
		} catch (SQLException e) {
			CCGNColor.getPlugin().getLogger().log(Level.WARNING, "Could not store the name colour of " + name, e);
		}
	}
}
