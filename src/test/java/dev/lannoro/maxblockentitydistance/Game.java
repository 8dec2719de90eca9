package dev.lannoro.maxblockentitydistance;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/** Starts the stand-in client with the mod once, as the loader does, in the game folder surefire names. */
final class Game {
    static final Path CONFIG = FMLPaths.CONFIGDIR.get();
    static final Path BLACKLIST = CONFIG.resolve("chloride-blacklist-max-block-entities-distance.txt");
    private static boolean started;

    private Game() {}

    /** Writes the blacklist file, runs client setup on it and closes the screen. */
    static synchronized void setUp(String... lines) throws Exception {
        Files.createDirectories(CONFIG);
        Files.write(BLACKLIST, List.of(lines));
        if (!started) {
            started = true;
            Main.start("create:belt", "create:gearbox", "minecraft:barrel", "minecraft:beacon", "minecraft:chest",
                    "minecraft:furnace", "minecraft:hopper", "minecraft:trapped_chest", LannoRoMod.class.getName(),
                    SodiumBlacklistConfigEntryPoint.class.getName());
        } else {
            setup();
        }
        Minecraft.m_91087_().m_91152_(null);
    }

    static void setup() {
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }
}
