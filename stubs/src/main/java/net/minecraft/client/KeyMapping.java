package net.minecraft.client;

// Stand-in for Minecraft's KeyMapping: a key that counts its clicks until they are consumed.
public class KeyMapping {
    public final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public void click() {
        this.clicks++;
    }

    public boolean m_90859_() {
        if (this.clicks == 0) {
            return false;
        }
        this.clicks--;
        return true;
    }
}
