/*
 * Tells whether a requirement set holds one matching a class; a null or empty set gives false.
 */
package auth3;

import java.util.Set;

import auth.AuthRequirement;

public class AuthHelper {
    public static <T extends AuthRequirement> boolean containsMatchingType(Set<AuthRequirement> requirements, Class<T> clazz) {
        if (requirements == null || requirements.isEmpty()) {
            return false;
        }

        for (AuthRequirement requirement : requirements) {
            // Matches when clazz is the requirement's runtime class or a subclass of it.
            if (requirement.getClass().isAssignableFrom(clazz)) {
                return true;
            }
        }

        return false;
    }
}
