package me.jellysquid.mods.sodium.client.gui.options;

import java.util.function.BiConsumer;
import java.util.function.Function;

import me.jellysquid.mods.sodium.client.gui.options.control.Control;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

// Stand-in for Sodium's OptionImpl: an option with a name and a control, always available; it is its own builder.
public final class OptionImpl<S, T> implements Option<T> {
    private Component name;
    private Function<OptionImpl<S, T>, Control<T>> controlFactory;
    private Control<T> control;

    public static <S, T> OptionImpl<S, T> createBuilder(Class<T> type, OptionStorage<S> storage) {
        return new OptionImpl<>();
    }

    public OptionImpl<S, T> setId(ResourceLocation id) {
        return this;
    }

    public OptionImpl<S, T> setName(Component name) {
        this.name = name;
        return this;
    }

    public OptionImpl<S, T> setTooltip(Component tooltip) {
        return this;
    }

    /**
     * The binding is ignored in this stub, so no value is read from or written to storage, unlike
     * Sodium, which keeps the getter and setter.
     */
    public OptionImpl<S, T> setBinding(BiConsumer<S, T> setter, Function<S, T> getter) {
        return this;
    }

    public OptionImpl<S, T> setControl(Function<OptionImpl<S, T>, Control<T>> controlFactory) {
        this.controlFactory = controlFactory;
        return this;
    }

    public OptionImpl<S, T> build() {
        this.control = this.controlFactory.apply(this);
        return this;
    }

    @Override
    public Component getName() {
        return this.name;
    }

    @Override
    public Control<T> getControl() {
        return this.control;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
