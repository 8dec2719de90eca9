package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's GuiGraphics: writes a line for each text and fill instead of drawing it.
public class GuiGraphics {
    public final StringBuilder out = new StringBuilder();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        this.out.append(String.format("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color));
    }

    /**
     * Colour and shadow are dropped, so frames record only position and text.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        this.out.append(String.format("text %d %d %s%n", x, y, text));
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        m_280614_(font, text, x, y, color, true);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280430_(font, text, centerX - font.m_92852_(text) / 2, y, color);
    }
}
