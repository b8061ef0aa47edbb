/*
 * Static checks that fail fast. Three throw NullPointerException (with no message, with the
 * caller's message, or with the fixed @Provides message) and return the reference for inline use.
 * checkInjected throws IllegalStateException naming the class's canonical name.
 */
package provider;

import java.util.Objects;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> T checkProvidedNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static <T> void checkInjected(T component, Class<T> componentClass) {
        if (component == null) {
            throw new IllegalStateException(componentClass.getCanonicalName() + " must be set");
        }
    }


}
