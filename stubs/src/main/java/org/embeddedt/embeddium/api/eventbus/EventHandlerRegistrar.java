package org.embeddedt.embeddium.api.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Stand-in for Embeddium's EventHandlerRegistrar: the listeners of one type of event.
public class EventHandlerRegistrar<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) {
        this.listeners.add(listener);
    }

    public void post(T event) {
        this.listeners.forEach(listener -> listener.accept(event));
    }
}
