package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's EditBox: a text field that takes typed characters and Backspace and tells its responder.
public class EditBox extends AbstractWidget {
    private final Font font;
    private Component hint;
    private Consumer<String> responder = value -> {};
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        setBounds(x, y, width, height);
        this.font = font;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /**
     * Every character is appended at the end with no length limit, while Minecraft's box inserts
     * at the cursor, caps length at 32 by default and ignores input while unfocused.
     */
    @Override
    public boolean m_5534_(char character, int modifiers) {
        setValue(this.value + character);
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key != 259 || this.value.isEmpty()) {
            return false;
        }
        setValue(this.value.substring(0, this.value.length() - 1));
        return true;
    }

    private void setValue(String value) {
        this.value = value;
        this.responder.accept(value);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000);
        if (this.value.isEmpty() && this.hint != null) {
            graphics.m_280614_(this.font, this.hint, this.x + 4, this.y + 6, 0x707070, false);
        } else {
            graphics.m_280056_(this.font, this.value, this.x + 4, this.y + 6, 0xE0E0E0, false);
        }
    }
}
