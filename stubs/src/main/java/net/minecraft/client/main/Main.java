/*
 * Drives a windowless client from text: unlike Minecraft's Main, which parses launch options and
 * opens the game window, this loads mods named in the arguments and then advances the game only
 * when a line arrives on standard input.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jellysquid.mods.sodium.client.gui.SodiumOptionsGUI;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Stand-in for the game's client: registers a block entity type for each ID and loads each mod class named on the
// command line as Forge would, then takes one input event a line from standard input (see README), ticks once and
// prints what the open screen draws.
public final class Main {
    private static final List<KeyMapping> KEYS = new ArrayList<>();
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(input(line));
        }
    }

    public static void start(String... args) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String arg : args) {
            if (arg.contains(":")) {
                BuiltInRegistries.f_257049_.register(ResourceLocation.m_135820_(arg), new BlockEntityType<>());
            } else {
                classes.add(Class.forName(arg));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
                Component.loadLanguage(type.getAnnotation(Mod.class).value());
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(ConfigEntryPointForge.class)) {
                ((ConfigEntryPoint) type.getConstructor().newInstance()).registerConfigLate(new ConfigBuilder());
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        KEYS.addAll(keys.mappings);
        modBus.post(new FMLClientSetupEvent());
    }

    // Hands one input event to the game, ticks once and gives what the open screen draws.
    public static String input(String line) {
        Minecraft minecraft = Minecraft.m_91087_();
        Screen screen = minecraft.f_91080_;
        String[] words = line.strip().split("\\s+");
        // Numbers left out are 0.
        int[] numbers = Arrays.copyOf(Arrays.stream(words).skip(1).filter(word -> word.matches("-?\\d+"))
                .mapToInt(Integer::parseInt).toArray(), 3);
        switch (words[0]) {
            case "key" -> {
                if (screen == null) {
                    KEYS.stream().filter(mapping -> mapping.key == numbers[0]).forEach(KeyMapping::click);
                } else {
                    screen.m_7933_(numbers[0], 0, 0);
                }
            }
            case "type" -> {
                String typed = line.stripLeading();
                for (char character : typed.substring(Math.min(5, typed.length())).toCharArray()) {
                    if (screen != null) {
                        screen.m_5534_(character, 0);
                    }
                }
            }
            case "click", "scroll", "move" -> {
                mouseX = numbers[0];
                mouseY = numbers[1];
                if (screen != null && words[0].equals("click")) {
                    screen.m_6375_(mouseX, mouseY, numbers[2]);
                } else if (screen != null && words[0].equals("scroll")) {
                    screen.m_6050_(mouseX, mouseY, numbers[2]);
                }
            }
            case "options" -> minecraft.m_91152_(new SodiumOptionsGUI(screen));
            default -> {
                return "unknown input: " + line + "\n";
            }
        }
        // The real client posts these START and END tick events about twenty times a second,
        // whereas here they come once for each input line, so listeners see exactly one tick
        // between two inputs.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (minecraft.f_91080_ == null) {
            return "no screen open\n";
        }
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.out.toString();
    }
}
