/*
 * Checks how client setup turns the blacklist file into Chloride's whitelist. Every registered
 * type that is not listed is whitelisted in ID order and written to chloride-whitelist.txt. A
 * missing file is seeded from the whitelist Chloride already had, and a malformed line stops
 * setup.
 */
package dev.lannoro.maxblockentitydistance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.util.List;

import me.srrapero720.chloride.ChlorideConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class BlockEntityDistanceConfigTest {
    @Test
    void setupWhitelistsEveryRegisteredTypeButTheListedOnes() throws Exception {
        Game.setUp();
        // Marks every type so the check below shows that setup clears chloride$checked on all of
        // them.
        BuiltInRegistries.f_257049_.forEach(type -> type.chloride$checked = true);
        // Comment and blank lines are skipped, the padded chest is trimmed, the duplicate adds
        // nothing and the unregistered ID is accepted; 8 registered types minus belt and chest
        // leave the 6 below.
        Game.setUp("# kept culled", "", "  minecraft:chest ", "create:belt", "minecraft:chest", "other:unregistered");

        String whitelist = "[create:gearbox, minecraft:barrel, minecraft:beacon, minecraft:furnace, "
                + "minecraft:hopper, minecraft:trapped_chest]";
        assertEquals(whitelist, ChlorideConfig.culling.tileEntityWhitelist.toString());
        BuiltInRegistries.f_257049_.forEach(type -> assertFalse(type.chloride$checked));
        assertEquals(whitelist, Files.readAllLines(Game.CONFIG.resolve("chloride-whitelist.txt")).toString());
    }

    @Test
    void firstStartSeedsTheBlacklistWithWhatChloridesWhitelistLeftCulled() throws Exception {
        Game.setUp();
        Files.delete(Game.BLACKLIST);
        // create:all keeps both create types off the seeded blacklist: 8 types minus hopper, belt
        // and gearbox leave 5, and the whitelist then names the create types one by one.
        ChlorideConfig.culling.tileEntityWhitelist =
                List.of(new ResourceLocation("minecraft", "hopper"), new ResourceLocation("create", "all"));
        // setup, not setUp, so the deleted file is not written back before the event runs.
        Game.setup();

        List<String> lines = Files.readAllLines(Game.BLACKLIST);
        assertEquals("# One block entity registry ID per line. Listed types remain distance-culled by Chloride.",
                lines.get(0));
        assertEquals(List.of("minecraft:barrel", "minecraft:beacon", "minecraft:chest", "minecraft:furnace",
                "minecraft:trapped_chest"), lines.subList(1, lines.size()));
        assertEquals("[create:belt, create:gearbox, minecraft:hopper]",
                ChlorideConfig.culling.tileEntityWhitelist.toString());
    }

    @Test
    void aLineThatIsNoValidIdFailsSetupNamingTheLine() {
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> Game.setUp("minecraft:chest", "# a comment", "Not An ID"));
        assertEquals("Invalid block entity ID at " + Game.BLACKLIST + ":3: Not An ID", failure.getCause().getMessage());
    }
}
