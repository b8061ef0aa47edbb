package ch.edge5.nativeMenuBase.base;

import java.util.HashMap;
import java.util.Map;

// Written from its callers in the program (the class was not in the first commit).
/** Which class stands for a base screen class (the application registers its own). */
public final class ComponentLocator {
    private static final Map<Class<?>, Class<?>> components = new HashMap<>();

    private ComponentLocator() {
    }

    public static <T> void register(Class<T> base, Class<? extends T> component) {
        components.put(base, component);
    }

    public static Class<?> lookup(Class<?> base) {
        Class<?> component = components.get(base);
        return component != null ? component : base;
    }
}
