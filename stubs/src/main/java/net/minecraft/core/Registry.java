package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's registry: values by ID, in the order they were registered.
public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        this.entries.put(id, value);
    }

    public Set<ResourceLocation> m_6566_() {
        return this.entries.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return this.entries.values().iterator();
    }
}
