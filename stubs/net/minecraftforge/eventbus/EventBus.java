// Stand-in for Forge 47: calls each registered @SubscribeEvent method whose parameter accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final Map<Object, List<Method>> handlers = new LinkedHashMap<>();

    /** A class brings its static handlers, an object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        List<Method> methods = new ArrayList<>();
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                methods.add(method);
            }
        }
        handlers.putIfAbsent(target, methods);
    }

    /** Returns whether a handler cancelled the event. */
    public boolean post(Event event) {
        handlers.forEach((target, methods) -> {
            for (Method method : methods) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return event.isCanceled();
    }
}
