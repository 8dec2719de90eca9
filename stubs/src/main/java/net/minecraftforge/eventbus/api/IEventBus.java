package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Stand-in for Forge's event bus: a posted event reaches the listeners of its type.
public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        this.listeners.add((Consumer<Object>) listener);
    }

    // The class's public static @SubscribeEvent methods, even where the class itself is not public.
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                method.setAccessible(true);
                this.listeners.add(event -> {
                    try {
                        if (method.getParameterTypes()[0].isInstance(event)) {
                            method.invoke(null, event);
                        }
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException(exception.getCause());
                    }
                });
            }
        }
    }

    public void post(Object event) {
        for (Consumer<Object> listener : List.copyOf(this.listeners)) {
            try {
                listener.accept(event);
            } catch (ClassCastException exception) {
                // Thrown right here, by the cast into the listener's parameter: the listener takes another type.
                if (!exception.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) {
                    throw exception;
                }
            }
        }
    }
}
