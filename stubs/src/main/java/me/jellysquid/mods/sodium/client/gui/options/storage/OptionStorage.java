package me.jellysquid.mods.sodium.client.gui.options.storage;

// Stand-in for Sodium's OptionStorage: where an option's value is kept.
public interface OptionStorage<T> {
    T getData();

    void save();
}
