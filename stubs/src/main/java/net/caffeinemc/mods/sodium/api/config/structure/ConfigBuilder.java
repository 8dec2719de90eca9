package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// Stand-in for Sodium's ConfigBuilder: keeps the options the mods register, for the video settings screen to list.
public class ConfigBuilder {
    public static final List<ModOptions> REGISTERED = new ArrayList<>();

    public ModOptions registerOwnModOptions() {
        ModOptions options = new ModOptions();
        REGISTERED.add(options);
        return options;
    }

    public ExternalPage createExternalPage() {
        return new ExternalPage();
    }

    public static final class ModOptions {
        public String name;
        public String version;
        public final List<ExternalPage> pages = new ArrayList<>();

        public ModOptions setName(String name) {
            this.name = name;
            return this;
        }

        public ModOptions setVersion(String version) {
            this.version = version;
            return this;
        }

        public ModOptions addPage(ExternalPage page) {
            this.pages.add(page);
            return this;
        }
    }

    // A page whose screen the mod opens itself, given the screen it is opened from.
    public static final class ExternalPage {
        public Component name;
        public Consumer<Screen> screenConsumer;

        public ExternalPage setName(Component name) {
            this.name = name;
            return this;
        }

        public ExternalPage setScreenConsumer(Consumer<Screen> screenConsumer) {
            this.screenConsumer = screenConsumer;
            return this;
        }
    }
}
