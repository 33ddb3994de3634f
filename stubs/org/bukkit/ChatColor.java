// Stand-in for Bukkit's ChatColor: colours print as nothing.
package org.bukkit;

public enum ChatColor {
    AQUA, BOLD, DARK_RED, GOLD, GREEN, RED;

    public String toString() { return ""; }
}
