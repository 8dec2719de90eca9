/*
 * Builds an extra page for the Embeddium video settings menu that holds one option whose control
 * acts as a button for opening BlockEntityBlacklistScreen. create() builds the option, wraps it in
 * a single group and puts that group in a page. The option's storage and binding do nothing, so
 * saving the options menu never changes any state. The nested control draws its action label
 * inside the option row. On a left click within the row while the option is available, it plays
 * the click sound and replaces the current screen with the blacklist screen, passing the current
 * screen as the parent to return to.
 */
package dev.lannoro.maxblockentitydistance;

import com.google.common.collect.ImmutableList;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.gui.options.control.Control;
import me.jellysquid.mods.sodium.client.gui.options.control.ControlElement;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;
import me.jellysquid.mods.sodium.client.util.Dim2i;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.embeddedt.embeddium.client.gui.options.OptionIdentifier;

final class BlacklistSettingsPage {
    // Placeholder storage; the option only acts as a button and stores nothing.
    private static final OptionStorage<Boolean> STORAGE = new OptionStorage<>() {
        @Override
        public Boolean getData() {
            // Always reports false, and the binding below ignores the value, so the Boolean never
            // drives anything.
            return false;
        }

        @Override
        public void save() {}
    };

    private BlacklistSettingsPage() {}

    static OptionPage create() {
        // The binding's setter discards every value and its getter always returns false, so the
        // button's behaviour lives entirely in OpenBlacklistControl and not in the option's value.
        Option<Boolean> openBlacklist = OptionImpl.createBuilder(Boolean.class, STORAGE)
                .setId(new ResourceLocation(
                        LannoRoMod.MOD_ID,
                        "open_blacklist"))
                .setName(Component.m_237115_(
                        "chloride_blacklist.settings.open"))
                .setTooltip(Component.m_237115_(
                        "chloride_blacklist.settings.open.tooltip"))
                .setBinding((ignored, value) -> {}, ignored -> false)
                .setControl(option -> new OpenBlacklistControl(
                        option,
                        Component.m_237115_(
                                "chloride_blacklist.settings.open.button")))
                .build();

        OptionGroup group = OptionGroup.createBuilder()
                .add(openBlacklist)
                .build();

        // The page ID uses the chloride namespace, while the option ID above uses this mod's
        // MOD_ID.
        OptionIdentifier<Void> pageId = OptionIdentifier.create(
                new ResourceLocation(
                        "chloride",
                        "entity_distance_blacklist"));

        return new OptionPage(pageId,
                Component.m_237115_(
                        "chloride_blacklist.settings.page"),
                ImmutableList.of(group));
    }

    /**
     * The control never reads or changes the option's Boolean value; its element only draws a
     * fixed action label and handles clicks itself.
     */
    private static final class OpenBlacklistControl
            implements Control<Boolean> {
        private final Option<Boolean> option;
        private final Component action;

        private OpenBlacklistControl(
                Option<Boolean> option,
                Component action) {
            this.option = option;
            this.action = action;
        }

        @Override
        public Option<Boolean> getOption() {
            return this.option;
        }

        @Override
        public int getMaxWidth() {
            // Caps the width this control asks for at 100.
            return 100;
        }

        @Override
        public ControlElement<Boolean> createElement(
                Dim2i dimensions) {
            return new ControlElement<>(this.option, dimensions) {
                @Override
                public void m_88315_(
                        GuiGraphics graphics,
                        int mouseX,
                        int mouseY,
                        float partialTick) {
                    // The base element is drawn first so the action label is painted over it.
                    super.m_88315_(graphics, mouseX, mouseY,
                            partialTick);
                    int textWidth = this.font.m_92852_(
                            OpenBlacklistControl.this.action);
                    // Right-aligns the label 6 inside the row's right edge and shifts it up 4 from
                    // the vertical centre; e.g. a limit X of 300 with text width 40 draws it at x
                    // 254.
                    graphics.m_280430_(
                            this.font,
                            OpenBlacklistControl.this.action,
                            this.dim.getLimitX() - textWidth - 6,
                            this.dim.getCenterY() - 4,
                            0xFFFFFFFF);
                }

                @Override
                public boolean m_6375_(
                        double mouseX,
                        double mouseY,
                        int button) {
                    // Only button 0 counts. Other buttons, an unavailable option or a cursor
                    // outside the row return false, so other widgets may handle the click.
                    if (button != 0
                            || !this.option.isAvailable()
                            || !this.dim.containsCursor(
                                    mouseX,
                                    mouseY)) {
                        return false;
                    }

                    this.playClickSound();
                    // The screen that is current when the click happens becomes the parent, so
                    // closing the blacklist screen returns to it.
                    Minecraft minecraft = Minecraft.m_91087_();
                    minecraft.m_91152_(
                            new BlockEntityBlacklistScreen(
                                    minecraft.f_91080_));
                    return true;
                }
            };
        }
    }
}
