// Bukkit API stand-in.
package org.bukkit.advancement;

import java.util.Collection;

public interface AdvancementProgress {
    Collection<String> getRemainingCriteria();
    boolean awardCriteria(String criteria);
}
