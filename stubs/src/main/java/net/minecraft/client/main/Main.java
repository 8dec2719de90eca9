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

    private Main() {}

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
        String command = words[0];
        if (command.equals("type")) {
            for (char character : line.strip().substring(4).strip().toCharArray()) {
                if (screen != null) {
                    screen.m_5534_(character, 0);
                }
            }
        } else if (command.equals("options")) {
            minecraft.m_91152_(new SodiumOptionsGUI(screen));
        } else {
            int[] numbers;
            try {
                numbers = Arrays.stream(words, 1, words.length).mapToInt(Integer::parseInt).toArray();
            } catch (NumberFormatException exception) {
                return "bad input: " + line + "\n";
            }
            int needed = switch (command) {
                case "key" -> 1;
                case "click", "move" -> 2;
                case "scroll" -> 3;
                default -> Integer.MAX_VALUE;
            };
            if (numbers.length < needed) {
                return "unknown input: " + line + "\n";
            }
            if (!command.equals("key")) {
                mouseX = numbers[0];
                mouseY = numbers[1];
            } else if (screen == null) {
                KEYS.stream().filter(mapping -> mapping.key == numbers[0]).forEach(KeyMapping::click);
            } else {
                screen.m_7933_(numbers[0], 0, 0);
            }
            if (screen != null && command.equals("click")) {
                screen.m_6375_(mouseX, mouseY, numbers.length > 2 ? numbers[2] : 0);
            } else if (screen != null && command.equals("scroll")) {
                screen.m_6050_(mouseX, mouseY, numbers[2]);
            }
        }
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
