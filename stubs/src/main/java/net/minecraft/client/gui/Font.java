package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Font: every character is 6 px wide.
public class Font {
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
