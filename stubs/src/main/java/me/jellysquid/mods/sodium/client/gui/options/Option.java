package me.jellysquid.mods.sodium.client.gui.options;

import me.jellysquid.mods.sodium.client.gui.options.control.Control;
import net.minecraft.network.chat.Component;

// Stand-in for Sodium's Option: a named option with the control that edits it.
public interface Option<T> {
    Component getName();

    Control<T> getControl();

    boolean isAvailable();
}
