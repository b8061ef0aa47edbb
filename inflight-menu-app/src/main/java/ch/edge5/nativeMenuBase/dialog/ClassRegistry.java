package ch.edge5.nativeMenuBase.dialog;

import android.content.Context;

// Written from its callers in the program (the class was not in the first commit).
/** Makes the dialogs of the menu base: with a Context constructor if the class has one, else the no-argument one. */
public final class ClassRegistry {
    private ClassRegistry() {
    }

    public static <T> T newInstance(Class<T> type, Context context) {
        try {
            try {
                return type.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
