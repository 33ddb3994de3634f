// Stand-in for Bukkit.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static Server getPluginManager() { return server; }
}
