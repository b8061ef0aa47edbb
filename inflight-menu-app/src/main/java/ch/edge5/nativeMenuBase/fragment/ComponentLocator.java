package ch.edge5.nativeMenuBase.fragment;

import ch.edge5.nativeMenuBase.data.model.IHasAction;

// Written from its callers in the program (the class was not in the first commit).
/** Makes a screen of the given class for an action (which may be null). */
public final class ComponentLocator {
    private ComponentLocator() {
    }

    public static <T extends ServiceComponent> T create(Class<T> type, IHasAction action) {
        try {
            T component = type.getConstructor().newInstance();
            component.setAction(action);
            return component;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
