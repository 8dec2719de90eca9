package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import me.jellysquid.mods.sodium.client.util.Dim2i;

// Stand-in for Sodium's Control: makes the element that shows and edits an option.
public interface Control<T> {
    Option<T> getOption();

    ControlElement<T> createElement(Dim2i dimensions);

    int getMaxWidth();
}
