package auth

/**
 * A condition a screen or action needs before it may run (for example a signed-in user, see
 * auth3.UserAuthenticationRequired).
 */
interface AuthRequirement
