// Stand-in for the Bukkit API: a block's state before a change.
package org.bukkit.block;

public interface BlockState {
}
