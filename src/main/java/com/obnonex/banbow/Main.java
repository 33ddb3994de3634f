/*
 * Gives permitted players a special bow through the banbow command and punishes players hit by its
 * arrows. When a player shoots a bow whose first lore line matches the lore that getBanBow sets,
 * the arrow is stored in arrows. When such an arrow damages a player, the damage handler drops it
 * from that list and, if the shooter holds deathbow.spawn, plays effects and then bans or kicks
 * the target. The Settings flags are read on each hit, so a reload takes effect on the next hit.
 */
package com.obnonex.banbow;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    // Arrows shot from the Ban Bow
    private List<Object> arrows = new ArrayList<Object>();

    // Register Listener and config.yml
    public void onEnable() {
        loadConfiguration();
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
    }

    public void loadConfiguration() {
        // Copying defaults lets saveConfig write any Settings keys missing from the saved file,
        // using the plugin's bundled config.yml defaults.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    // Create Ban Bow Item
    public ItemStack getBanBow() {
        ItemStack banBow = new ItemStack(Material.BOW);
        ItemMeta meta = banBow.getItemMeta();
        // The display name is only cosmetic: the shoot handler matches on lore alone, so any bow
        // whose first lore line equals this text counts.
        meta.setDisplayName(ChatColor.DARK_RED + "BAN " + ChatColor.GOLD + "BOW");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.GREEN + "GOTTA BAN THEM ALL");
        meta.setLore(lore);
        banBow.setItemMeta(meta);
        return banBow;
    }

    /**
     * remove runs before the permission check and returns true only for a tracked arrow. Each
     * arrow therefore fires at most once, and a shooter who lost the permission after shooting
     * gets no effect even though the arrow is still dropped.
     */
    @EventHandler
    // Extend Special Bow (Event)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Determine if entity is player - Is Arrow - Is Player that shot arrow
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Arrow && ((Arrow) event.getDamager()).getShooter() instanceof Player) {
            // Cast Player-Arrow variable
            Player damager = (Player) ((Arrow) event.getDamager()).getShooter();
            // Validate Proper Bow
            if (arrows.remove(event.getDamager()) && damager.hasPermission("deathbow.spawn")) {

                // Cast Player
                Player player = (Player) event.getEntity();

                player.getLocation().getWorld().strikeLightning(player.getLocation());
                player.getLocation().getWorld().playSound(player.getLocation(),
                        Sound.ENDERDRAGON_DEATH, 1, 1);
                // Power 0 makes the explosion an effect rather than a blast.
                player.getLocation().getWorld().createExplosion(
                        player.getLocation(), 0);
                player.getLocation().getWorld().playEffect(player.getLocation(),
                        Effect.SMOKE, 0);

                if (getConfig().getBoolean("Settings.WitherSkull")) {
                    player.getWorld().spawnEntity(player.getLocation(), EntityType.WITHER_SKULL);
                }

                // Ban Player
                if (getConfig().getBoolean("Settings.Ban")) {

                    // The ban branch kicks the target before marking them banned and messages the
                    // shooter last, while the kick branch sends its messages before kicking.
                    player.kickPlayer(ChatColor.GOLD + "You were Banned using BanBow");
                    player.setBanned(true);
                    // Broadcasting is a separate flag, checked in both the ban and the kick
                    // branch.
                    if (getConfig().getBoolean("Settings.Broadcast")) {
                        getServer().broadcastMessage(ChatColor.AQUA + "" + ChatColor.BOLD + player.getDisplayName() + ChatColor.GOLD + " Was Banned using BanBow");
                    }
                    damager.sendMessage(ChatColor.RED + "You Banned " + ChatColor.AQUA + ChatColor.BOLD + player.getDisplayName());
                } else {
                    // Kick Player
                    if (getConfig().getBoolean("Settings.Broadcast")) {
                        getServer().broadcastMessage(ChatColor.AQUA + "" + ChatColor.BOLD + player.getDisplayName() + ChatColor.GOLD + " Was Kicked using BanBow");
                    }
                    damager.sendMessage(ChatColor.RED + "You Kicked " + ChatColor.AQUA + ChatColor.BOLD + player.getDisplayName());
                    player.kickPlayer(ChatColor.GOLD + "You were Kicked using BanBow");
                }
            }
        }
    }

    @EventHandler
    // Detect a player shooting the Ban Bow
    public void onEntityShootBow(EntityShootBowEvent e) {
        // hasLore guards the getLore call, and only the first lore line is compared.
        if (e.getBow().getItemMeta().hasLore()
                && e.getBow().getItemMeta().getLore().get(0).equals(ChatColor.GREEN + "GOTTA BAN THEM ALL")) {
            // Only arrows shot by players are tracked, matching the shooter check in the damage
            // handler.
            if (e.getEntity() instanceof Player) {
                arrows.add(e.getProjectile());
            }
        }
    }

    @Override
    // Enable Command and Args
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("banbow")) {

            if (sender.hasPermission("deathbow.spawn")) {

                // A single "reload" argument works from any sender with the permission, including
                // the console. Any other argument, even a single one such as "/banbow foo", falls
                // through to "Too many args".
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        reloadConfig();
                        return true;
                    }
                }
                if (args.length > 0) {
                    sender.sendMessage("Too many args");
                    return true;
                }
                // Only players can receive the bow
                if (!(sender instanceof Player)) {
                    sender.sendMessage("Only players can use this command");
                    return true;
                }
                // Create Player (sender) Variable
                Player player = (Player) sender;
                // Add Item
                player.getInventory().addItem(getBanBow());
                // Send Notice
                sender.sendMessage(ChatColor.GOLD + "Use is wisley, my son");

            } else {
                sender.sendMessage("No Permission!");
            }
            // Returns true whether or not permission was granted, so the server never shows the
            // command's usage text. The false below is only for commands other than banbow.
            return true;
        }
        return false;
    }
}
