package me.jellysquid.mods.sodium.client.gui.options;

import com.google.common.collect.ImmutableList;
import org.embeddedt.embeddium.client.gui.options.OptionIdentifier;

import net.minecraft.network.chat.Component;

// Stand-in for Sodium's OptionPage: a named page of option groups in the video settings.
public class OptionPage {
    public final Component name;
    public final ImmutableList<OptionGroup> groups;

    public OptionPage(OptionIdentifier<Void> id, Component name, ImmutableList<OptionGroup> groups) {
        this.name = name;
        this.groups = groups;
    }
}
