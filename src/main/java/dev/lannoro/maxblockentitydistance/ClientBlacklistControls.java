/*
 * Wires up the client side. It registers the O key mapping and a client-setup listener on the mod
 * bus, and it adds the blacklist page to Embeddium's options screen. On client setup it loads and
 * applies the blacklist. onClientTick is subscribed on the Forge event bus, and when the key
 * mapping reports a press it opens the blacklist screen over the current screen.
 */
package dev.lannoro.maxblockentitydistance;

import java.io.IOException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.embeddedt.embeddium.api.OptionGUIConstructionEvent;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ClientBlacklistControls {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(LannoRoMod.MOD_ID);
    private static final KeyMapping OPEN_BLACKLIST =
            new KeyMapping(
                "key.chlorideblacklistmaxblockentitiesdistance.open",
                GLFW.GLFW_KEY_O,
                "key.categories.lannoromaxblockentitiesdistance");

    private ClientBlacklistControls() {}

    static void register(IEventBus modBus) {
        modBus.addListener(
            ClientBlacklistControls::registerKeyMapping);
        modBus.addListener(
                ClientBlacklistControls::onClientSetup);

        OptionGUIConstructionEvent.BUS.addListener(
                event -> event.addPage(
                        BlacklistSettingsPage.create()));
    }

    private static void registerKeyMapping(
            RegisterKeyMappingsEvent event) {
        event.register(OPEN_BLACKLIST);
    }

    private static void onClientSetup(
            FMLClientSetupEvent event) {
        // Queued work runs after the setup event. A failure is logged and then thrown again as
        // IllegalStateException, so the error is raised instead of being swallowed.
        event.enqueueWork(() -> {
            try {
                BlockEntityDistanceConfig.loadAndApply();
            } catch (IOException |
                    IllegalStateException |
                    SecurityException exception) {
                LOGGER.error(
                        "Failed to load and apply the block " +
                                "entity distance blacklist",
                        exception);
                throw new IllegalStateException("Could not " +
                        "initialize the block entity " +
                        "distance blacklist", exception);
            }
        });
    }

    @SubscribeEvent
    public static void onClientTick(
            TickEvent.ClientTickEvent event) {
        // Checked once per tick, only in the END phase.
        if (event.phase == TickEvent.Phase.END &&
                OPEN_BLACKLIST.m_90859_()) {
            // Whatever screen is open at the key press becomes the parent to return to on close.
            Screen current =
                    Minecraft.m_91087_().f_91080_;
            Minecraft.m_91087_().m_91152_(
                    new BlockEntityBlacklistScreen(current));
        }
    }
}
