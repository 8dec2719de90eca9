package me.srrapero720.chloride;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

// Stand-in for Chloride's config: the block entity types kept from distance culling, one ID a line in
// config/chloride-whitelist.txt, read when the class loads.
public final class ChlorideConfig {
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("chloride-whitelist.txt");

    public static final Culling culling = new Culling();

    public static void write() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.write(FILE, culling.tileEntityWhitelist.stream().map(ResourceLocation::toString).toList());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static final class Culling {
        public List<ResourceLocation> tileEntityWhitelist = read();
    }

    private static List<ResourceLocation> read() {
        try {
            return Files.exists(FILE) ? Files.readAllLines(FILE).stream().filter(line -> !line.isBlank())
                    .map(line -> ResourceLocation.m_135820_(line.trim()))
                    .filter(Objects::nonNull).toList() : List.of();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
