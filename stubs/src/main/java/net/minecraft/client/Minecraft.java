package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

// Stand-in for Minecraft's client: holds the open screen of a 427 x 240 GUI.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static Minecraft getInstance() {
        return m_91087_();
    }

    /**
     * Null just clears the screen here, while Minecraft shows the title screen when no world is
     * loaded.
     */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
        }
    }

    public void setScreen(Screen screen) {
        m_91152_(screen);
    }
}
