package me.jellysquid.mods.sodium.client.gui.options;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Sodium's OptionGroup: options shown together on a page; it is its own builder.
public final class OptionGroup {
    public final List<Option<?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() {
        return new OptionGroup();
    }

    public OptionGroup add(Option<?> option) {
        this.options.add(option);
        return this;
    }

    public OptionGroup build() {
        return this;
    }
}
