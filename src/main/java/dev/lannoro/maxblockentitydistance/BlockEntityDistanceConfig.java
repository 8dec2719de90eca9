/*
 * Keeps this mod's blacklist in a plain text file and turns it into Chloride's block entity
 * whitelist: each registered type not on the blacklist is whitelisted, so blacklisted types stay
 * distance-culled. loadAndApply runs at client setup and, when no file exists yet, builds the file
 * from what Chloride's current whitelist leaves culled. The screen calls saveAndApply after edits.
 * Both end in applyToChloride, which rebuilds the whitelist, clears a per-type flag on
 * BlockEntityType through reflection and writes Chloride's config.
 */
package dev.lannoro.maxblockentitydistance;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.srrapero720.chloride.ChlorideConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.loading.FMLPaths;

final class BlockEntityDistanceConfig {
    private static final Path CONFIG_PATH =
        FMLPaths.CONFIGDIR.get().resolve(
                "chloride-blacklist-max-block-entities-distance.txt");

    /**
     * Replaced as a whole and never changed in place; getBlacklist hands out copies.
     */
    private static Set<ResourceLocation> blacklisted = Set.of();

    private BlockEntityDistanceConfig() {}

    static void loadAndApply() throws IOException {
        // Without a file, the blacklist is taken from what Chloride already culls and written out,
        // so culling stays as it was until the user edits the list.
        if (Files.exists(CONFIG_PATH)) {
            blacklisted = readBlacklist();
        } else {
            blacklisted = findExistingCulledTypes();
            writeBlacklist(blacklisted);
        }
        applyToChloride();
    }

    static Set<ResourceLocation> getBlacklist() {
        return Set.copyOf(blacklisted);
    }

    /**
     * Sorting by the string form gives a fixed order for the screen and for building the
     * whitelist.
     */
    static List<ResourceLocation> getDiscoveredTypes() {
        return BuiltInRegistries.f_257049_.m_6566_()
                .stream()
                .sorted(Comparator.comparing(
                        ResourceLocation::toString))
                .toList();
    }

    static void saveAndApply(
            Set<ResourceLocation> updatedBlacklist)
            throws IOException {
        // The file is written before the in-memory set is swapped, so a failed write leaves the
        // previous blacklist in place.
        Set<ResourceLocation> copy =
                Set.copyOf(updatedBlacklist);
        writeBlacklist(copy);
        blacklisted = copy;
        applyToChloride();
    }

    private static Set<ResourceLocation> readBlacklist()
            throws IOException {
        Set<ResourceLocation> result = new HashSet<>();
        List<String> lines = Files.readAllLines(
                CONFIG_PATH,
                StandardCharsets.UTF_8);

        // Blank lines and lines starting with # are skipped, and duplicate IDs collapse in the
        // set. A null parse result stops the whole read and reports the 1-based line number, e.g.
        // ":3" for the third line.
        for (int index = 0;
             index < lines.size();
             index++) {
            String line = lines.get(index).trim();
            if (line.isEmpty() ||
                    line.startsWith("#")) {
                continue;
            }

            ResourceLocation id =
                    ResourceLocation.m_135820_(line);
            if (id == null) {
                throw new IOException(
                        "Invalid block entity ID at " +
                                CONFIG_PATH + ":" +
                                (index + 1) + ": " +
                                line);
            }

            result.add(id);
        }

        return result;
    }

    private static void writeBlacklist(
            Set<ResourceLocation> ids)
            throws IOException {
        Files.createDirectories(
                CONFIG_PATH.getParent());
        List<String> lines = new ArrayList<>();
        // The header line is written again on each save, and the IDs are sorted by their string
        // form, so the same set always gives the same file.
        lines.add("# One block entity registry ID per " +
                "line. Listed types remain " +
                "distance-culled by Chloride.");
        ids.stream()
                .map(ResourceLocation::toString)
                .sorted()
                .forEach(lines::add);
        Files.write(CONFIG_PATH, lines, StandardCharsets.UTF_8);
    }

    // Every type not covered by Chloride's current whitelist (directly or via "namespace:all") is culled.
    private static Set<ResourceLocation>
    findExistingCulledTypes() {
        List<ResourceLocation> currentWhitelist =
                ChlorideConfig.culling
                        .tileEntityWhitelist;
        Set<ResourceLocation> result = new HashSet<>();

        for (ResourceLocation id : getDiscoveredTypes()) {
            // An entry matches either the exact ID or the same namespace with the path "all"; &&
            // binds tighter than ||, so the second form needs both parts.
            boolean wasWhitelisted =
                    currentWhitelist.stream()
                            .anyMatch(entry ->
                                entry.equals(id) ||
                                entry.m_135827_()
                                        .equals(id.m_135827_()) &&
                                entry.m_135815_()
                                        .equals("all"));

            if (!wasWhitelisted) {
                result.add(id);
            }
        }

        return result;
    }

    private static void applyToChloride() {
        // The whitelist is rebuilt from the registry alone, so earlier entries such as
        // "namespace:all" are replaced by explicit IDs for each type not on the blacklist.
        List<ResourceLocation> whitelist = new ArrayList<>();

        for (ResourceLocation id : getDiscoveredTypes()) {
            if (!blacklisted.contains(id)) {
                whitelist.add(id);
            }
        }

        ChlorideConfig.culling.tileEntityWhitelist =
                whitelist;
        invalidateChlorideCache();
        ChlorideConfig.write();
    }

    // Resets the per-type flag Chloride adds to BlockEntityType so the new whitelist is re-evaluated.
    private static void invalidateChlorideCache() {
        try {
            Field checkedField =
                    BlockEntityType.class
                            .getDeclaredField(
                                    "chloride$checked");
            // A failure to make the field accessible becomes an IllegalStateException, which both
            // callers catch together with IOException.
            if (!checkedField.trySetAccessible()) {
                throw new IllegalStateException(
                        "Cannot access Chloride's " +
                                "block entity whitelist " +
                                "cache");
            }

            // Clears the flag on each registered type; the field is looked up only once per call.
            for (BlockEntityType<?> type :
                    BuiltInRegistries
                            .f_257049_) {
                checkedField.setBoolean(type, false);
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(
                    "Chloride's block entity whitelist " +
                            "cache is unavailable",
                    exception);
        }
    }
}
