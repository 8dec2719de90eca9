package me.jellysquid.mods.sodium.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.util.Dim2i;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;

// Stand-in for the renderer's video settings screen: the pages mods add, an element a row for their options, then
// the mods' options registered through ConfigBuilder, a button a row for their external pages.
public class SodiumOptionsGUI extends Screen {
    private final Screen prevScreen;
    private final Map<Integer, String> labels = new LinkedHashMap<>();

    public SodiumOptionsGUI(Screen prevScreen) {
        super(Component.m_237115_("options.videoTitle"));
        this.prevScreen = prevScreen;
    }

    @Override
    protected void m_7856_() {
        this.labels.clear();
        OptionGUIConstructionEvent event = new OptionGUIConstructionEvent();
        OptionGUIConstructionEvent.BUS.post(event);
        int y = 10;
        // Every page's options are stacked in one column here, while Sodium's screen shows page
        // tabs and lays out only the selected page.
        for (OptionPage page : event.pages) {
            this.labels.put(y, page.name.getString());
            y += 12;
            for (OptionGroup group : page.groups) {
                for (Option<?> option : group.options) {
                    m_142416_(option.getControl().createElement(new Dim2i(10, y, 300, 20)));
                    y += 20;
                }
            }
        }
        for (ConfigBuilder.ModOptions mod : ConfigBuilder.REGISTERED) {
            this.labels.put(y, mod.name + " " + mod.version);
            y += 12;
            for (ConfigBuilder.ExternalPage page : mod.pages) {
                m_142416_(Button.m_253074_(page.name, button -> page.screenConsumer.accept(this))
                        .m_252987_(10, y, 300, 20).m_253136_());
                y += 20;
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.labels.forEach((y, text) -> graphics.m_280056_(this.f_96547_, text, 10, y, 0xFFFFFF, false));
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(this.prevScreen);
    }
}
