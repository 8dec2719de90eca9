package dev.lannoro.maxblockentitydistance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import me.srrapero720.chloride.ChlorideConfig;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BlockEntityBlacklistScreenTest {
    /**
     * The Minecraft stub keeps one instance, so f_91080_ is the open screen that every test and
     * the mod share.
     */
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();

    @Test
    void keyOOpensTheScreenOverTheOpenOneOnTheEndTick() throws Exception {
        Game.setUp("minecraft:chest");
        Main.input("options");
        Screen options = MINECRAFT.f_91080_;
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        KeyMapping open = keys.mappings.get(0);
        assertEquals(GLFW.GLFW_KEY_O, open.key);

        // The KeyMapping stub counts this click until a consume call takes it, so the click waits
        // for a tick handler.
        open.click();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The START phase leaves the open screen alone; the END phase below is what takes the
        // click and opens the blacklist screen.
        assertSame(options, MINECRAFT.f_91080_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertInstanceOf(BlockEntityBlacklistScreen.class, MINECRAFT.f_91080_);
        Main.input("key 256");
        assertSame(options, MINECRAFT.f_91080_);
    }

    @Test
    void searchFiltersTheRowsAndScrollingStaysInRange() throws Exception {
        Game.setUp("minecraft:chest");
        // Key 79 is O; the counter at 307 196 shows rows 1-5 of the 8 types Game registers, so
        // five rows fit at once.
        assertTrue(Main.input("key 79").contains("text 307 196 1-5 / 8"));
        // Comes before any typing: in the Screen stub, keys other than Escape and typed characters
        // reach only a widget a click has focused.
        Main.input("click 30 50");
        Main.input("scroll 100 120 -1");
        assertTrue(Main.input("scroll 100 120 -1").contains("4-8 / 8"));
        // Every ID holds a colon, so all eight still match, and the window returns to 1-5.
        assertTrue(Main.input("type :").contains("1-5 / 8"), "a new query scrolls back to the top");
        Main.input("key 259");
        assertTrue(Main.input("scroll 100 120 1").contains("1-5 / 8"));

        String frame = Main.input("type CHEST");
        assertTrue(frame.contains("minecraft:trapped_chest") && !frame.contains("minecraft:barrel"), frame);
        assertTrue(Main.input("type zzz").contains("No block entity types match."));
        // Backspace is key 259; eight of them remove the eight characters of CHESTzzz.
        for (int count = 0; count < 8; count++) {
            Main.input("key 259");
        }
        assertTrue(Main.input("type    ").contains("1-5 / 8"));
    }

    @Test
    void rowClicksToggleLocallyUntilDoneSavesOrEscapeDiscards() throws Exception {
        Game.setUp("minecraft:chest");
        assertTrue(Main.input("key 79").contains("text 365 103 OFF"));
        assertTrue(Main.input("click 100 100").contains("text 365 103 ON"));
        Main.input("click 100 189");
        // 213 213 hits the Done button, which saves and closes.
        Main.input("click 213 213");

        assertNull(MINECRAFT.f_91080_);
        List<String> lines = Files.readAllLines(Game.BLACKLIST);
        assertEquals(List.of("create:belt", "minecraft:chest"), lines.subList(1, lines.size()),
                "a click below the last drawn row toggles nothing");
        // Saving also takes the new entry out of Chloride's whitelist, so create:belt stays
        // culled.
        assertFalse(ChlorideConfig.culling.tileEntityWhitelist.contains(new ResourceLocation("create", "belt")));

        Main.input("key 79");
        Main.input("click 100 100");
        Main.input("key 256");
        assertNull(MINECRAFT.f_91080_);
        assertEquals(Set.of(new ResourceLocation("create", "belt"), new ResourceLocation("minecraft", "chest")),
                BlockEntityDistanceConfig.getBlacklist());
    }

    @Test
    void doneThatFailsToSaveKeepsTheScreenAndThePreviousBlacklist() throws Exception {
        Game.setUp("minecraft:chest");
        Main.input("key 79");
        // A directory in place of the blacklist file makes the save on Done fail.
        Files.delete(Game.BLACKLIST);
        Files.createDirectory(Game.BLACKLIST);
        try {
            Main.input("click 100 100");
            assertTrue(Main.input("click 213 213").contains("text 365 103 ON"));
            assertInstanceOf(BlockEntityBlacklistScreen.class, MINECRAFT.f_91080_);
            assertEquals(Set.of(new ResourceLocation("minecraft", "chest")), BlockEntityDistanceConfig.getBlacklist());
        } finally {
            // Removes the directory so the next Game.setUp can write the file again.
            Files.delete(Game.BLACKLIST);
        }
    }
}
