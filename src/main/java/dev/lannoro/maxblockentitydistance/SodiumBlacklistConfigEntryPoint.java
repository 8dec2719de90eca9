/*
 * Adds an entry for this mod to Sodium's video settings, with a translated name and a fixed
 * version, whose single external page opens the block entity blacklist screen instead of Sodium's
 * own option widgets.
 */
package dev.lannoro.maxblockentitydistance;

import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@ConfigEntryPointForge("chlorideblacklistmaxblockentitiesdistance")
public final class SodiumBlacklistConfigEntryPoint implements ConfigEntryPoint {

    @Override
    public void registerConfigLate(ConfigBuilder builder) {
        // The mod name is resolved to a plain string now, while the page name stays a translatable
        // component.
        builder.registerOwnModOptions()
                .setName(Component.translatable("chloride_blacklist.mod_name").getString())
                .setVersion("1.0.0")
                .addPage(builder.createExternalPage()
                        .setName(Component.translatable("chloride_blacklist.page_name"))
                        .setScreenConsumer((Screen parent) -> {
                            // Passing the Sodium screen as parent lets the blacklist screen return
                            // to it when closed.
                            Minecraft.getInstance().setScreen(new BlockEntityBlacklistScreen(parent));
                        }));
    }
}
