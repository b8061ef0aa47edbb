/*
 * One shared marker requirement saying a user must be authenticated; the private constructor makes
 * getInstance the only way to obtain it.
 */
package auth3;

import auth.AuthRequirement;

public final class UserAuthenticationRequired implements AuthRequirement {
    private static final UserAuthenticationRequired instance = new UserAuthenticationRequired();

    private UserAuthenticationRequired() {
    }

    public static UserAuthenticationRequired getInstance() {
        return instance;
    }

    @Override
    public String toString() {
        return "UserAuthenticationRequired";
    }
}
