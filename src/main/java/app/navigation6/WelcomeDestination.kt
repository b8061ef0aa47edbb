/*
 * Three welcome-flow navigation targets, all singleton objects whose toString returns the object's
 * own name.
 */
package app.navigation6

internal sealed interface WelcomeDestination : NavDestination{

    data object WelcomeScreen : WelcomeDestination {
        override fun toString(): String = "WelcomeScreen"
    }

    data object PrivacySettings : WelcomeDestination {
        override fun toString(): String = "PrivacySettings"
    }

    data object WelcomeLoginScreen : WelcomeDestination {
        override fun toString(): String = "WelcomeLoginScreen"
    }
}
