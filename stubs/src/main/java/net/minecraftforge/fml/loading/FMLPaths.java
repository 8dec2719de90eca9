package net.minecraftforge.fml.loading;

import java.nio.file.Path;

// Stand-in for Forge's FMLPaths: config/ in the game folder, the system property gameDir or else run/.
public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("gameDir", "run"), "config");
    }
}
