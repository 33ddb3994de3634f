// Stand-in for a Minecraft server: the console, plugin manager and world, run from typed lines.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    private Listener listener;

    // Enables the plugin that plugin.yml names, then runs the typed lines
    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = Path.of(args.length > 0 ? args[0] : "plugins", description.get("name"));
        Server server = Bukkit.server = new Server();
        plugin.reloadConfig();
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] words = in.nextLine().split(" ");
            Player player = players.get(words[0]);
            String name = words[1].substring(1);
            switch (words[1]) {
                case "joins" -> players.put(words[0], new Player(words[0], List.of(words).subList(2, words.length), player == null ? new ArrayList<>() : player.inventory()));
                case "shoots" -> {
                    Arrow arrow = new Arrow(player);
                    server.call(new EntityShootBowEvent(player, player.getItemInHand(), arrow));
                    server.call(new EntityDamageByEntityEvent(arrow, players.get(words[2])));
                }
                default -> plugin.onCommand(words[0].equals("console") ? server : player, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }

    // To the listener's @EventHandler methods that take the event
    private void call(Object event) throws Exception {
        for (var method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(listener, event);
            }
        }
    }

    /**
     * Keeps only the last listener, unlike Bukkit, which registers each one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    public void broadcastMessage(String message) { System.out.println("[Broadcast] " + message); }
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) { System.out.println(message); }
    /**
     * Lightning, sound, explosion and effect calls do nothing in this stub, unlike a Bukkit world,
     * which plays them at the location.
     */
    public void strikeLightning(Player location) {}
    public void playSound(Player location, Sound sound, float volume, float pitch) {}
    public void createExplosion(Player location, float power) {}
    public void playEffect(Player location, Effect effect, int data) {}
    /**
     * Prints instead of spawning and returns nothing, unlike Bukkit, which returns the new entity.
     */
    public void spawnEntity(Player location, EntityType type) { System.out.println(type + " at " + location.getDisplayName()); }
}
