/*
 * Mod entry point: it gets the mod event bus and, only on the client, registers the client
 * controls on that bus and subscribes ClientBlacklistControls' static handlers to the Forge event
 * bus.
 */
package dev.lannoro.maxblockentitydistance;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LannoRoMod.MOD_ID)
public final class LannoRoMod {
    public static final String MOD_ID =
            "chlorideblacklistmaxblockentitiesdistance";

    public LannoRoMod() {
        IEventBus modBus = FMLJavaModLoadingContext
                .get()
                .getModEventBus();

        // The nested supplier defers touching the client-only classes until the side check passes.
        DistExecutor.safeRunWhenOn(
            Dist.CLIENT,
            () -> () -> {
                ClientBlacklistControls.register(modBus);
                MinecraftForge.EVENT_BUS.register(
                        ClientBlacklistControls.class);
            }
        );
    }
}
