// Stand-in for the Bukkit API: an event that a listener may cancel; the server then doesn't carry it out.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
