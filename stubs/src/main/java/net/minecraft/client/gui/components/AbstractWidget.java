package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

// Stand-in for Minecraft's widget base: a box that draws and takes clicks, keys and typed characters.
public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    protected void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    // A left click inside the box is taken.
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < this.x || mouseY < this.y
                || mouseX >= this.x + this.width || mouseY >= this.y + this.height) {
            return false;
        }
        onClick();
        return true;
    }

    protected void onClick() {}

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char character, int modifiers) {
        return false;
    }
}
