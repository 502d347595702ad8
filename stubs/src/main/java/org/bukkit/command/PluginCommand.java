// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String usage) { this.usage = usage; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    public void execute(CommandSender sender, String label, String[] args) { if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label)); }
    /**
     * With no completer set this fails; Bukkit falls back to the executor or player names.
     */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) { return completer.onTabComplete(sender, this, label, args); }
}
