package net.minecraft.world.level.block.entity;

// Stand-in for Minecraft's BlockEntityType, with the flag Chloride adds to it.
public class BlockEntityType<T> {
    public boolean chloride$checked;
}
