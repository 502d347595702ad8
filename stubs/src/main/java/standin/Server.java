// A plain stand-in for the Minecraft server.
package standin;

import java.util.*;

import org.bukkit.*;
import org.bukkit.advancement.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;
import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements Player, PlayerInventory, AdvancementProgress, Block, Ageable {
    private static JavaPlugin plugin;
    public final List<String> printed = new ArrayList<>();
    private final List<String> remaining = new ArrayList<>(List.of("wheat", "beetroots"));
    private ItemStack hand;
    private Material type;
    public int age;

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        server.enable();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) server.run(console.nextLine());
    }

    public void enable() throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        Bukkit.addAdvancement(NamespacedKey.fromString("minecraft:husbandry/plant_seed"), new Advancement() {});
        plugin.onEnable();
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.replace("\t", "").split(" ", -1);
        if (words[0].equals("click")) {
            type = Material.valueOf(words[1]);
            age = Integer.parseInt(words[2]);
            hand = new ItemStack(Material.valueOf(words[3]), 1);
            if (words.length > 4) hand.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(words[4]));
            Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, this));
            print(type + " age " + age);
        } else if (words[0].startsWith("/")) {
            String label = words[0].substring(1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            if (line.endsWith("\t")) print(String.join(" ", plugin.getCommand(label).tabComplete(this, label, args)));
            else plugin.getCommand(label).execute(this, label, args);
        }
    }

    private void print(String line) {
        System.out.println(line);
        printed.add(line);
    }

    public void sendMessage(String message) { print(message); }
    public PlayerInventory getInventory() { return this; }
    /**
     * Null before the first click; Bukkit gives an air stack, never null.
     */
    public ItemStack getItemInMainHand() { return hand; }
    public AdvancementProgress getAdvancementProgress(Advancement advancement) { return this; }
    public void playSound(Location location, String sound, float volume, float pitch) { print("sound " + sound + " at " + location); }
    public List<String> getRemainingCriteria() { return new ArrayList<>(remaining); }

    public boolean awardCriteria(String criteria) {
        boolean awarded = remaining.remove(criteria);
        if (awarded) print("awarded " + criteria);
        return awarded;
    }

    public Material getType() { return type; }
    public BlockData getBlockData() { return this; }
    /**
     * Ignores its argument, unlike Bukkit, which applies the data; getBlockData returns this same
     * object, so setAge has already changed the block.
     */
    public void setBlockData(BlockData data) {}
    public Location getLocation() { return new Location(0, 64, 0); }

    public World getWorld() {
        return (location, item) -> {
            print("drop " + item.getType() + " x" + item.getAmount() + " at " + location);
            // Returns null where Bukkit returns the dropped Item entity.
            return null;
        };
    }

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getMaximumAge() { return switch (type) { case BEETROOTS, NETHER_WART -> 3; case COCOA -> 2; default -> 7; }; }
}
