/*
 * Full-screen editor for the block entity blacklist: it lists every registered block entity type,
 * narrowed by a search box, and a click on a row adds or removes that type in a working copy of
 * the blacklist. Nothing reaches the config until the Done button calls saveAndClose, which saves
 * and applies the copy through BlockEntityDistanceConfig and then returns to the parent screen.
 * Closing the screen any other way returns to the parent without saving. Drawing, clicking and
 * scrolling all share filteredTypes and scrollOffset, and each works out the visible row count
 * from the current height with the same constants, so a click lands on the row that was drawn.
 */
package dev.lannoro.maxblockentitydistance;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class BlockEntityBlacklistScreen extends Screen {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(LannoRoMod.MOD_ID);

    /**
     * Each row is 18 high, the list starts at y 98 and stops 50 above the bottom, which leaves
     * room for the counter and the Done button.
     */
    private static final int ROW_HEIGHT = 18;
    private static final int LIST_TOP = 98;
    private static final int LIST_BOTTOM_MARGIN = 50;

    private final Screen parent;
    /**
     * A mutable copy, because getBlacklist returns an immutable set; toggles change only this copy
     * until it is saved.
     */
    private final Set<ResourceLocation> blacklist;
    /**
     * Sorted list of all registered types, read once when the screen is created.
     */
    private final List<ResourceLocation> discoveredTypes;

    private EditBox searchBox;
    /**
     * Either discoveredTypes itself or an immutable filtered list; it is replaced, never changed
     * in place.
     */
    private List<ResourceLocation> filteredTypes;
    /**
     * Index in filteredTypes of the first shown row; it is clamped on every draw and scroll.
     */
    private int scrollOffset;

    BlockEntityBlacklistScreen(Screen parent) {
        super(Component.m_237115_(
                "chloride_blacklist.screen.title"));
        this.parent = parent;
        this.blacklist = new HashSet<>(
                BlockEntityDistanceConfig.getBlacklist());
        this.discoveredTypes =
                BlockEntityDistanceConfig.getDiscoveredTypes();
        this.filteredTypes = this.discoveredTypes;
    }

    @Override
    protected void m_7856_() {
        // The search box spans the width with 20-pixel margins at y 46, and its responder reruns
        // the filter on each text change.
        this.searchBox = new EditBox(
                this.f_96547_,
                20,
                46,
                this.f_96543_ - 40,
                20,
                Component.m_237115_(
                        "chloride_blacklist.screen.search"));
        this.searchBox.m_257771_(Component.m_237115_(
                "chloride_blacklist.screen.search"));
        this.searchBox.m_94151_(this::updateFilter);
        this.m_142416_(this.searchBox);

        // The Done button is 200 wide, centred and 32 above the bottom; it is the only path that
        // saves.
        this.m_142416_(Button.m_253074_(
                Component.m_237115_(
                        "chloride_blacklist.screen.done"),
                        button -> this.saveAndClose())
                .m_252987_(this.f_96543_ / 2
                        - 100, this.f_96544_ - 32, 200, 20)
                .m_253136_());
    }

    /**
     * Lowercases and trims only the query, then does a substring test on each full
     * "namespace:path" string, and a blank query keeps every entry. E.g. " Chest" becomes "chest",
     * which would match an ID such as minecraft:trapped_chest.
     */
    private void updateFilter(String query) {
        String normalizedQuery = query.toLowerCase(
                Locale.ROOT).trim();
        this.filteredTypes = this.discoveredTypes.stream()
                .filter(id -> normalizedQuery.isEmpty() ||
                        id.toString().contains(normalizedQuery))
                .toList();
        // Back to the top, so an old offset cannot point past the end of a shorter list.
        this.scrollOffset = 0;
    }

    /**
     * If the save fails, the error is logged and the screen stays open with the edits intact; the
     * parent is restored only after saveAndApply returns.
     */
    private void saveAndClose() {
        try {
            BlockEntityDistanceConfig.saveAndApply(
                    this.blacklist);
            Minecraft.m_91087_().m_91152_(this.parent);
        } catch (IOException |
                IllegalStateException |
                SecurityException exception) {
            LOGGER.error(
                    "Failed to save the block entity " +
                            "distance blacklist",
                    exception);
        }
    }

    @Override
    public void m_88315_(
            GuiGraphics graphics,
            int mouseX,
            int mouseY,
            float partialTick) {
        // The background is drawn before super so the widgets appear over it.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(
                this.f_96547_,
                this.f_96539_,
                this.f_96543_ / 2,
                14,
                0xFFFFFF);
        graphics.m_280614_(
                this.f_96547_,
                Component.m_237115_(
                        "chloride_blacklist.screen.instructions"),
                20,
                70,
                0xC0C0C0,
                false);
        graphics.m_280614_(
                this.f_96547_,
                Component.m_237115_(
                        "chloride_blacklist.screen.state_hint"),
                20,
                82,
                0xC0C0C0,
                false);

        // Number of rows that fit in the list area; e.g. height 240 gives (190 - 98) / 18 = 5
        // rows. The max(0) covers windows shorter than the list area.
        int listBottom = this.f_96544_ - LIST_BOTTOM_MARGIN;
        int visibleRows = Math.max(
                0,
                (listBottom - LIST_TOP) / ROW_HEIGHT);
        int maxOffset = Math.max(
                0,
                this.filteredTypes.size() - visibleRows);
        // Clamped here as well because a resize can leave the offset past the last full page.
        this.scrollOffset = Math.min(
                this.scrollOffset,
                maxOffset);

        if (this.filteredTypes.isEmpty()) {
            graphics.m_280653_(
                    this.f_96547_,
                    Component.m_237115_(
                            "chloride_blacklist.screen.empty"),
                    this.f_96543_ / 2,
                    LIST_TOP + 10,
                    0xA0A0A0);
        }

        for (int row = 0; row < visibleRows; row++) {
            int index = this.scrollOffset + row;
            // Stops early when the filtered list has fewer remaining entries than there are rows.
            if (index >= this.filteredTypes.size()) {
                break;
            }
            int top = LIST_TOP + row * ROW_HEIGHT;

            // Uses the same x bounds and row band as the hit test in the click handler.
            boolean hovered = mouseX >= 20
                    && mouseX < this.f_96543_ - 20
                    && mouseY >= top
                    && mouseY < top + ROW_HEIGHT;
            graphics.m_280509_(
                    20,
                    top,
                    this.f_96543_ - 20,
                    top + ROW_HEIGHT - 1,
                    hovered ? 0xA0505050 : 0x70404040);

            ResourceLocation id = this.filteredTypes.get(index);
            // On/Off comes from the working copy, so a toggle shows at once, before any save.
            boolean enabled = this.blacklist.contains(id);
            graphics.m_280056_(
                    this.f_96547_,
                    id.toString(),
                    26,
                    top + 5,
                    0xFFFFFF,
                    false);

            Component state = Component.m_237115_(enabled
                    ? "chloride_blacklist.screen.on"
                    : "chloride_blacklist.screen.off");
            // The state text starts 62 from the right edge, in pale yellow when blacklisted and
            // light blue otherwise.
            graphics.m_280430_(
                    this.f_96547_,
                    state,
                    this.f_96543_ - 62,
                    top + 5,
                    enabled ? 0xFFFFAA : 0xA0D8FF);
        }

        // Shows first-last / total. For example, offset 0 with 5 rows and 12 matches reads "1-5 /
        // 12"; with no row shown it reads "0-0 / 12".
        int lastShown = Math.min(
                this.scrollOffset +
                        visibleRows,
                this.filteredTypes.size());
        graphics.m_280056_(
                this.f_96547_,
                (lastShown > this.scrollOffset
                        ? (this.scrollOffset + 1) + "-" + lastShown
                        : "0-0") +
                        " / " +
                        this.filteredTypes.size(),
                this.f_96543_ - 120,
                this.f_96544_ - 44,
                0xC0C0C0,
                false);
    }

    @Override
    public boolean m_6375_(
            double mouseX,
            double mouseY,
            int button) {
        // The row bound repeats the visibleRows division from drawing, so only rows that can be
        // drawn accept a click.
        if (button == 0
                && mouseX >= 20
                && mouseX < this.f_96543_ - 20
                && mouseY >= LIST_TOP
                && (mouseY - LIST_TOP) / ROW_HEIGHT < (this.f_96544_
                        - LIST_BOTTOM_MARGIN - LIST_TOP) / ROW_HEIGHT) {
            // mouseY 130 gives (130 - 98) / 18 = row 1. Clicks below the last drawn row or entry
            // fall through to super.
            int row = (int) ((mouseY - LIST_TOP) /
                    ROW_HEIGHT);
            int index = this.scrollOffset + row;
            if (index < this.filteredTypes.size()) {
                ResourceLocation id = this.filteredTypes.get(index);
                // Toggle: remove the entry if it was already present.
                if (!this.blacklist.add(id)) {
                    this.blacklist.remove(id);
                }
                // Returns true after a toggle, so super never sees that click.
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(
            double mouseX,
            double mouseY,
            double delta) {
        // Same row count as in drawing. Each wheel event moves three rows, up when delta is
        // positive, and the result is clamped to 0 through maxOffset; e.g. offset 2 with delta 1
        // gives max(0, 2 - 3) = 0.
        int visibleRows = Math.max(
                0,
                (this.f_96544_ -
                        LIST_BOTTOM_MARGIN -
                        LIST_TOP) / ROW_HEIGHT);
        int maxOffset = Math.max(
                0,
                this.filteredTypes.size() - visibleRows);
        this.scrollOffset = Math.max(
                0,
                Math.min(
                        maxOffset,
                        this.scrollOffset -
                                (int) Math.signum(delta) * 3));
        // Reports the scroll as handled even when the offset did not change.
        return true;
    }

    @Override
    public void m_7379_() {
        // Returns to the parent and drops the working copy, so unsaved toggles are lost.
        Minecraft.m_91087_().m_91152_(this.parent);
    }
}
