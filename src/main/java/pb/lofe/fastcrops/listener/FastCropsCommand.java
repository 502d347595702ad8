/*
 * Handles the fastcrops command: only the single argument reload calls FastCrops.reload and
 * confirms to the sender, and tab completion offers reload while the first argument is still a
 * prefix of it.
 */
package pb.lofe.fastcrops.listener;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import pb.lofe.fastcrops.FastCrops;

public class FastCropsCommand implements CommandExecutor, TabCompleter {

    /**
     * The match is exact and case-sensitive, so "Reload" or "reload x" falls through to the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything but "reload" shows the usage
        if (args.length != 1 || !args[0].equals("reload")) {
            return false;
        }
        FastCrops.reload();
        sender.sendMessage("FastCrops config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // An empty first argument also matches, since every string starts with "", so a bare tab
        // offers reload.
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}
