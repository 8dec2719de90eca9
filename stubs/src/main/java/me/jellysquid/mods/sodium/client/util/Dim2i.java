package me.jellysquid.mods.sodium.client.util;

// Stand-in for Sodium's Dim2i: a box on the screen.
public record Dim2i(int x, int y, int width, int height) {
    public int getLimitX() {
        return this.x + this.width;
    }

    public int getCenterY() {
        return this.y + this.height / 2;
    }

    public boolean containsCursor(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseX < getLimitX() && mouseY >= this.y && mouseY < this.y + this.height;
    }
}
