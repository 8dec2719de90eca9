/*
 * Opens the video settings screen and checks both ways it offers into the blacklist screen: the
 * Embeddium page's option row and the Sodium config page's button. Each returns to the settings
 * screen when the blacklist screen closes.
 */
package dev.lannoro.maxblockentitydistance;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** The video settings screen shows the page's element at y 22 to 42, x 10 to 310, the Sodium page's button at y 54. */
class OptionsScreenTest {
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();

    @Test
    void embeddiumPageOpensTheScreenOnlyOnALeftClickInsideItsElement() throws Exception {
        Game.setUp("minecraft:chest");
        String frame = Main.input("options");
        Screen options = MINECRAFT.f_91080_;
        assertTrue(frame.contains("text 10 10 Entity Distance\n")
                && frame.contains("text 16 28 Block entity blacklist\n") && frame.contains("text 262 28 Open...\n"));

        // A right click (button 1) and a click at x 315, past the element's right edge at 310,
        // must both leave the settings screen open.
        Main.input("click 100 30 1");
        Main.input("click 315 30");
        assertSame(options, MINECRAFT.f_91080_);
        Main.input("click 100 30");
        assertInstanceOf(BlockEntityBlacklistScreen.class, MINECRAFT.f_91080_);
        Main.input("key 256");
        assertSame(options, MINECRAFT.f_91080_);
    }

    @Test
    void sodiumEntryOpensTheScreenFromTheScreenItIsGiven() throws Exception {
        Game.setUp("minecraft:chest");
        String frame = Main.input("options");
        Screen options = MINECRAFT.f_91080_;
        assertTrue(frame.contains("text 10 42 Chloride Blacklist 1.0.0\n") && frame.contains("Block Entity Blacklist\n"));

        // y 60 falls in the Sodium page button, drawn from y 54 to 74.
        Main.input("click 100 60");
        assertInstanceOf(BlockEntityBlacklistScreen.class, MINECRAFT.f_91080_);
        // Done returns to the options screen, the one the button handed to its page.
        Main.input("click 213 213");
        assertSame(options, MINECRAFT.f_91080_);
    }
}
