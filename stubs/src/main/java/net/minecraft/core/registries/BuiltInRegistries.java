package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.entity.BlockEntityType;

// Stand-in for Minecraft's built-in registries: only the block entity types.
public final class BuiltInRegistries {
    public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>();
}
