package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Screen: built anew each time it is set, it hands input to its widgets and draws them.
public abstract class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected int f_96543_;
    protected int f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.focused = null;
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : this.widgets) {
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    // The first widget that takes the click gets the focus.
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(this.widgets)) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                this.focused = widget;
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolling is never passed on here, while Minecraft's screen hands it to the child under the
     * cursor.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    // Escape closes the screen; other keys go to the focused widget.
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape always closes here, while Minecraft first asks shouldCloseOnEsc and also uses Tab
        // and the arrow keys to move focus.
        if (key == 256) {
            m_7379_();
            return true;
        }
        return this.focused != null && this.focused.m_7933_(key, scanCode, modifiers);
    }

    public boolean m_5534_(char character, int modifiers) {
        return this.focused != null && this.focused.m_5534_(character, modifiers);
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
