package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

// Stand-in for Forge's RegisterKeyMappingsEvent: collects the mods' key mappings.
public class RegisterKeyMappingsEvent {
    public final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping mapping) {
        this.mappings.add(mapping);
    }
}
