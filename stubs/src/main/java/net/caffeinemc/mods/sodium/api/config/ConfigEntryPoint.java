package net.caffeinemc.mods.sodium.api.config;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;

// Stand-in for Sodium's ConfigEntryPoint: how a mod registers its options.
public interface ConfigEntryPoint {
    void registerConfigLate(ConfigBuilder builder);
}
