// Stand-in for Forge's event bus: a posted event reaches the listeners and @SubscribeEvent methods of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    void post(Event event);

    @SuppressWarnings({"rawtypes", "unchecked"})
    static IEventBus create() {
        List<Consumer> listeners = new ArrayList<>();
        return new IEventBus() {
            public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(listener); }

            public void register(Object target) {
                for (Method m : target.getClass().getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(e -> {
                        try {
                            if (m.getParameterTypes()[0].isInstance(e)) m.invoke(target, e);
                        } catch (ReflectiveOperationException x) {
                            throw new RuntimeException(x);
                        }
                    });
                }
            }

            // Every event goes to every listener, unlike Forge, which picks listeners by event
            // type; here a lambda of another type shows only through a ClassCastException.
            public void post(Event event) {
                for (Consumer listener : listeners) {
                    try {
                        listener.accept(event);
                    } catch (ClassCastException e) {
                        // A listener of another event type fails its cast before its own code.
                        if (!e.getStackTrace()[0].getMethodName().equals("post")) throw e;
                    }
                }
            }
        };
    }
}
