package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Button: a labelled box that runs its action when clicked; it is its own builder.
public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    /**
     * Runs the action with no click sound; in Minecraft the widget also plays the button sound and
     * ignores clicks while inactive.
     */
    @Override
    protected void onClick() {
        this.onPress.onPress(this);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF404040);
        graphics.m_280653_(new Font(), this.message, this.x + this.width / 2, this.y + (this.height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
