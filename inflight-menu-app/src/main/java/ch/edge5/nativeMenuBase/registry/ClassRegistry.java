package ch.edge5.nativeMenuBase.registry;

import java.util.HashMap;
import java.util.Map;

// Written from its callers in the program (the class was not in the first commit).
/** Registered classes by key class (the program registers its screen transition). */
public final class ClassRegistry {
    private static final Map<Class<?>, Class<?>> classes = new HashMap<>();

    private ClassRegistry() {
    }

    public static <T> void register(Class<T> key, Class<? extends T> value) {
        classes.put(key, value);
    }

    public static Class<?> get(Class<?> key) {
        return classes.get(key);
    }
}
