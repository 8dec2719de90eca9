package org.embeddedt.embeddium.api;

import java.util.ArrayList;
import java.util.List;

import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import org.embeddedt.embeddium.api.eventbus.EventHandlerRegistrar;

// Stand-in for Embeddium's event, posted each time the video settings screen is built, that lets mods add pages.
public class OptionGUIConstructionEvent {
    public static final EventHandlerRegistrar<OptionGUIConstructionEvent> BUS = new EventHandlerRegistrar<>();

    public final List<OptionPage> pages = new ArrayList<>();

    public void addPage(OptionPage page) {
        this.pages.add(page);
    }
}
