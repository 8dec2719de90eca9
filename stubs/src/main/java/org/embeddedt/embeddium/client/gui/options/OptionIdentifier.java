package org.embeddedt.embeddium.client.gui.options;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Embeddium's OptionIdentifier: the ID of an option page.
public final class OptionIdentifier<T> {
    public static <T> OptionIdentifier<T> create(ResourceLocation id) {
        return new OptionIdentifier<>();
    }
}
