package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.Option;
import me.jellysquid.mods.sodium.client.util.Dim2i;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;

// Stand-in for Sodium's ControlElement: the row of an option on the video settings screen.
public class ControlElement<T> extends AbstractWidget {
    protected final Option<T> option;
    protected final Dim2i dim;
    protected final Font font = new Font();

    public ControlElement(Option<T> option, Dim2i dim) {
        setBounds(dim.x(), dim.y(), dim.width(), dim.height());
        this.option = option;
        this.dim = dim;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(this.x, this.y, this.dim.getLimitX(), this.y + this.height, 0x90000000);
        graphics.m_280614_(this.font, this.option.getName(), this.x + 6, this.dim.getCenterY() - 4, 0xFFFFFF, false);
    }

    /**
     * Prints a line where Sodium's element plays the UI button click sound.
     */
    protected void playClickSound() {
        System.out.println("sound ui.button.click");
    }
}
