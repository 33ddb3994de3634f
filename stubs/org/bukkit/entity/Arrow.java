// Stand-in for Bukkit's Arrow.
package org.bukkit.entity;

public record Arrow(Player getShooter) {}
