// Stand-in for the Bukkit API: a block in a world; the stand-in server's blocks have no state.
package org.bukkit.block;

public interface Block {
}
