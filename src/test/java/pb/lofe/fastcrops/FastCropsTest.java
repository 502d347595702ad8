/*
 * Drives the plugin end to end through Server: each test writes config text, reloads it with the
 * command, replays console lines such as "click TYPE AGE ITEM [LEVEL]" or "/fastcrops ...", and
 * compares what was printed. The config file and the plugin, held in a static field of Server, are
 * shared by all tests, so every run() overwrites the config first.
 */
package pb.lofe.fastcrops;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.*;

import standin.Server;

class FastCropsTest {
    static final Path CONFIG = Path.of("plugins/FastCrops/config.yml");
    static String defaults;
    /**
     * JUnit makes a new instance per test, so printed, age and the awardable criteria start fresh
     * each time.
     */
    final Server server = new Server();

    @BeforeAll
    static void enable() throws Exception {
        // Deleting the file first makes enabling write the default config, which the tests reuse
        // as a base.
        Files.deleteIfExists(CONFIG);
        new Server().enable();
        defaults = Files.readString(CONFIG);
    }

    String run(String config, String... lines) throws Exception {
        Files.writeString(CONFIG, config);
        server.run("/fastcrops reload");
        // Drops the reload confirmation so only the lines' output is returned; a config that fails
        // to load throws before any line runs.
        server.printed.clear();
        for (String line : lines) server.run(line);
        return String.join("\n", server.printed);
    }

    /**
     * Fires a cancelled event directly, printing nothing; a result of 0 means the crop was
     * harvested, 7 that it was left.
     */
    int cancelledClick(Action action) throws Exception {
        server.age = 7;
        var event = new PlayerInteractEvent(server, action, server);
        event.setCancelled(true);
        Bukkit.getPluginManager().callEvent(event);
        return server.age;
    }

    @Test
    void start() throws Exception {
        assertEquals(Files.readString(Path.of("classes/config.yml")), defaults);
        assertEquals("/fastcrops reload", run(defaults, "/fastcrops"));
    }

    @Test
    void pick() throws Exception {
        assertTrue(run(defaults, "click WHEAT 7 WOODEN_HOE").matches("(awarded \\w+\n){2}drop WHEAT x1 at 0.5,64.0,0.5\n"
                + "drop WHEAT_SEEDS x[1-3] .*\nsound block.crop.break .*\nWHEAT age 0"));
        assertEquals("POTATO age 7\nWHEAT age 7\nWHEAT age 6",
                run(defaults, "click POTATO 7 WOODEN_HOE", "click WHEAT 7 CARROT", "click WHEAT 6 WOODEN_HOE"));
        assertEquals(7, cancelledClick(Action.RIGHT_CLICK_BLOCK));
        // Turns every false in the defaults to true; cancelled right clicks are then expected to
        // harvest, left clicks still not.
        run(defaults.replace("false", "true"));
        assertEquals(7, cancelledClick(Action.LEFT_CLICK_BLOCK));
        assertEquals(0, cancelledClick(Action.RIGHT_CLICK_BLOCK));
    }

    @Test
    void pickOptions() throws Exception {
        // Level 99 still yields 2 to 4 carrots with every option false, but a two-digit count
        // under the defaults.
        assertTrue(run(defaults.replace("true", "false"), "click CARROTS 7 WOODEN_HOE 99").matches("drop CARROT x[2-4] .*\nCARROTS age 0"));
        assertTrue(run(defaults, "click CARROTS 7 WOODEN_HOE 99").matches("(?s).*CARROT x\\d\\d .*"));
    }

    @Test
    void handTags() throws Exception {
        assertEquals("COCOA age 2", run("hand: ['&bogus']", "click COCOA 2 WOODEN_HOE"));
        assertTrue(run("hand: ['&all']", "click COCOA 2 POTATO").endsWith("COCOA age 0"));
    }

    @Test
    void reloadCommand() throws Exception {
        assertTrue(run("{hand: [CARROT], awardAdvancement: false}", "/fastcrops reload", "click BEETROOTS 3 CARROT", "/fastcrops relaod")
                .matches("FastCrops config reloaded.\ndrop BEETROOT x1 .*\ndrop BEETROOT_SEEDS .*\nBEETROOTS age 0\n/fastcrops reload"));
        // An unknown material makes the reload throw, yet a carrot in hand still harvests
        // afterwards.
        assertThrows(Exception.class, () -> run("hand: [X]"));
        server.run("click COCOA 2 CARROT");
        assertEquals(0, server.age);
    }

    @Test
    void tabCompletion() throws Exception {
        // Prefix "re" offers reload; "x" and an empty second argument offer nothing.
        assertEquals("reload\n\n", run(defaults, "/fastcrops re\t", "/fastcrops x\t", "/fastcrops reload \t"));
    }
}
