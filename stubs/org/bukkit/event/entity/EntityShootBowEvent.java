// Stand-in for Bukkit's EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

/**
 * Has no force and cannot be cancelled, unlike Bukkit's event.
 */
public record EntityShootBowEvent(Player getEntity, ItemStack getBow, Arrow getProjectile) {}
