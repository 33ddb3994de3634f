// Stand-in for Bukkit's Player: its own location and inventory, the item last given in hand.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public record Player(String getDisplayName, List<String> permissions, List<ItemStack> inventory) implements CommandSender {
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + getDisplayName + "] " + message); }
    public Player getInventory() { return this; }
    public void addItem(ItemStack item) { inventory.add(item); }
    public ItemStack getItemInHand() { return inventory.isEmpty() ? new ItemStack(null) : inventory.get(inventory.size() - 1); }
    public Player getLocation() { return this; }
    public Server getWorld() { return Bukkit.getPluginManager(); }
    /**
     * Only prints here; unlike Bukkit, the player is not disconnected and can still act.
     */
    public void kickPlayer(String reason) { System.out.println(getDisplayName + " kicked: " + reason); }
    public void setBanned(boolean banned) { System.out.println(getDisplayName + " banned: " + banned); }
}
