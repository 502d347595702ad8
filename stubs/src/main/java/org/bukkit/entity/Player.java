// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.advancement.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    PlayerInventory getInventory();
    AdvancementProgress getAdvancementProgress(Advancement advancement);
    void playSound(Location location, String sound, float volume, float pitch);
}
