// Stand-in for the Bukkit API: items held in a hand.
package org.bukkit.inventory;

public class ItemStack {
}
