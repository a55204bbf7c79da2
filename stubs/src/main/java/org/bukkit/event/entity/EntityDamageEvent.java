// Stand-in for the Bukkit API: an entity is about to take damage; cancelled, it takes none.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
    private boolean cancel;
    private final Entity entity;

    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        entity = damagee;
    }

    public Entity getEntity() {
        return entity;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    public enum DamageCause {
        ENTITY_ATTACK
    }
}
