// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public record EntityDamageByEntityEvent(Arrow getDamager, Player getEntity) {}
