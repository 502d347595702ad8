package pb.lofe.fastcrops.listener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import pb.lofe.fastcrops.FastCrops;
import pb.lofe.fastcrops.uil.Random;

/**
 * The hand item set is read from the config once, at construction, so config edits take effect
 * only when reload builds a new listener.
 */
public class CropsListener implements Listener{

    // All possible crop types
    private HashSet<Material> cropsType = new HashSet<>();
    // All possible hand item types
    private HashSet<Material> handType;

    public CropsListener() {
        // Every type in cropsType has Ageable block data, which the cast in onCropPick relies on.
        // Set crop types
        cropsType.addAll(List.of(
                Material.POTATOES,
                Material.CARROTS,
                Material.WHEAT,
                Material.COCOA,
				Material.BEETROOTS,
                Material.NETHER_WART
        ));
        // Set all possible hand item types
        handType = new HashSet<>();

        this.initializeHandItemTypes();
    }

    // This event is called when a player interacts
    @EventHandler
    public void onCropPick(PlayerInteractEvent event) {
        // Cancelled clicks are skipped unless ignoreClickCancel is true; a missing key counts as
        // false.
        if (event.isCancelled() && !FastCrops.getData().getBoolean("ignoreClickCancel")) {
            return;
        }
        // Get clicked block
        Block block = event.getClickedBlock();
        // Get player who triggered the event
        Player player = event.getPlayer();
        // Get player's item in hand
        ItemStack mainHand = player.getInventory().getItemInMainHand();

        // If block is null
        if (block == null) {
            // Stop
            return;
        }

        // If player not right click to a block
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            // Stop
            return;
        }

        // If player don't have proper item in hand
        if (!handType.contains(mainHand.getType())) {
            // Stop
            return;
        }

        // If block is not proper crops to pick
        if (!cropsType.contains(block.getType())) {
            // Stop
            return;
        }

        // Get ageable data
        Ageable ageable = (Ageable) block.getBlockData();
        // If age is not maximize
        if (ageable.getAge() != ageable.getMaximumAge()) {
            // Stop
            return;
        }

        // Give plant seed advancement
        if (FastCrops.getData().getBoolean("awardAdvancement", true)) {
            NamespacedKey key = NamespacedKey.fromString("minecraft:husbandry/plant_seed");
            AdvancementProgress progress = player.getAdvancementProgress(Bukkit.getAdvancement(key));
            // Grants every criterion still missing, completing the advancement; if it is already
            // complete, the loop does nothing.
            for(String criteria : progress.getRemainingCriteria()) {
                progress.awardCriteria(criteria);
            }
        }

        // Set age of crop back to 0
        ageable.setAge(0);
        // Update block data
        block.setBlockData(ageable);

        // New block drops
        List<ItemStack> drops = new ArrayList<>();

        // Set each type drop items
        switch (block.getType()) {
            // The crop is replanted by resetting its age rather than broken, so the block type is
            // unchanged and still selects its drops here.
            case WHEAT -> {
                // 1 Wheat
                drops.add(new ItemStack(Material.WHEAT, 1));
                // 1-3 Wheats seed
                drops.add(new ItemStack(Material.WHEAT_SEEDS, Random.nextInt(1, 3)));
            }
            case BEETROOTS -> {
                // 1 Beetroot
                drops.add(new ItemStack(Material.BEETROOT, 1));
                // 1-3 Beetroot seeds
                drops.add(new ItemStack(Material.BEETROOT_SEEDS, Random.nextInt(1, 3)));
            }
            case CARROTS -> {
                // Random carrot drop rate
                int amount = 2;
                // Base 2 plus 2 tries at 57% gives 2 to 4 carrots; with Fortune III and lootBonus
                // on, 5 tries give 2 to 7.
                int addTries = 2;
                // Check for loot bonus enchantment
                if (FastCrops.getData().getBoolean("lootBonus")) {
                    // Enchantment support
                    addTries += mainHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
                }
                for (int i = 0; i < addTries; i++) {
                    // Chance of 57% to add an extra one
                    if (Random.nextBool(57)) { amount++; }
                }
                // Give carrot
                drops.add(new ItemStack(Material.CARROT, amount));
            }
            case POTATOES -> {
                // 1-4 potatoes
                drops.add(new ItemStack(Material.POTATO, Random.nextInt(1, 4)));
                // 2% chance for poison potato
                if (Random.nextBool(2)) {
                    drops.add(new ItemStack(Material.POISONOUS_POTATO, 1));
                }
            }
            case COCOA -> {
                // 2 cocoa beans
                drops.add(new ItemStack(Material.COCOA_BEANS, 2));
            }
            case NETHER_WART -> {
                // 1-3 nether wart
                drops.add(new ItemStack(Material.NETHER_WART, Random.nextInt(1, 3)));
            }
        }

        // Drops items
        Location dropLocation = block.getLocation().add(0.5, 0, 0.5);
        for (ItemStack itemStack : drops) {
            // dropLocation is offset by 0.5 on x and z, the centre of the block.
            block.getWorld().dropItemNaturally(dropLocation, itemStack);
        }

        // If sound is enabled
        if (FastCrops.getData().getBoolean("sound.enabled")) {
            // Play plugin sound at drop location
            player.playSound(dropLocation, FastCrops.getData().getString("sound.name"), 100, 1);
        }
    }

    private void initializeHandItemTypes() {
        // Duplicate entries collapse in the set, and the result replaces handType only once the
        // whole list is read.
        HashSet<Material> hand = new HashSet<>();

        for (String input : FastCrops.getData().getStringList("hand")) {
            // If item is actually tag
            boolean isTag = (input.charAt(0) == '&');
            // A leading '&' marks a tag, "&all" or "&hoes"; any other tag adds nothing.
            if (isTag) {
                input = input.replaceFirst("&", "");
                switch (input) {
                    case "all" -> {
                        // Add all item.
                        hand.addAll(List.of(Material.values()));
                        continue;
                    }
                    case "hoes" -> {
                        // Add all hoes
                        hand.addAll(List.of(
                                Material.WOODEN_HOE,
                                Material.STONE_HOE,
                                Material.IRON_HOE,
                                Material.GOLDEN_HOE,
                                Material.DIAMOND_HOE,
                                Material.NETHERITE_HOE
                        ));
                        continue;
                    }
                    default -> {
                        // Unknown tag, skip it
                        continue;
                    }
                }
            }
            // Plain entries must match a Material constant name exactly; an unknown name
            // makes valueOf throw and stops the listener being built.
            // Add the item to HashSet
            hand.add(Material.valueOf(input));
        }
        // Clear previous
        this.handType.clear();
        // Save new
        this.handType.addAll(hand);

    }

}
