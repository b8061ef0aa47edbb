package app.lorvato.lannetix

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.compose.DefaultLottieAnimation

/**
 * Each state draws its own label. Hidden draws nothing, and LannetixStatusBadge returns before
 * reaching it.
 */
enum class LannetixBadgeState {

    /**
     * The badge is not shown.
     */
    Hidden {
        @Composable
        override fun renderLabel(theme: LannetixStatusBadgeTheme) {
            // No label
        }
    },

    /**
     * The user can sign up for the wifi.
     */
    Available {
        @Composable
        override fun renderLabel(theme: LannetixStatusBadgeTheme) {
            Text(
                text = stringResource(ResourceIds.lannetix_badge_available),
                color = theme.getColor(),
                style = theme.getTextStyle(),
            )
        }
    },

    /**
     * The user has signed up for the wifi but isn't connected yet.
     */
    Loading {
        // Loading shows an animation in place of text, so this state has no label string.
        @Composable
        override fun renderLabel(theme: LannetixStatusBadgeTheme) {
            DefaultLottieAnimation(
                modifier = Modifier
            )
        }
    },

    /**
     * The user is connected to the wifi but the app doesn't have an Internet connection.
     * OR The user has signed up for the wifi but the flight hasn't taken off yet.
     */
    Connected {
        @Composable
        override fun renderLabel(theme: LannetixStatusBadgeTheme) {
            Text(
                text = stringResource(ResourceIds.lannetix_badge_connected),
                color = theme.getColor(),
                style = theme.getTextStyle(),
            )
        }
    },

    /**
     * The user is connected to the wifi and the app has an Internet connection.
     */
    AppOnline {
        @Composable
        override fun renderLabel(theme: LannetixStatusBadgeTheme) {
            // Uses the online color so the label matches the icon tint from getContentColor for
            // AppOnline.
            Text(
                text = stringResource(ResourceIds.lannetix_badge_online),
                color = theme.getOnlineColor(),
                style = theme.getTextStyle(),
            )
        }
    };

    @Composable
    abstract fun renderLabel(
        theme: LannetixStatusBadgeTheme,
    )

    /**
     * Only AppOnline gets the online background; every other state, Hidden included, shares the
     * default one.
     */
    fun getBackgroundColor(theme: LannetixStatusBadgeTheme): Color {
        return when (this) {
            AppOnline -> theme.getOnlineBackgroundColor()
            else -> theme.getBackgroundColor()
        }
    }

    /**
     * Used as the leading icon tint; it matches the color each state's Text label uses.
     */
    fun getContentColor(theme: LannetixStatusBadgeTheme): Color {
        return when (this) {
            AppOnline -> theme.getOnlineColor()
            else -> theme.getColor()
        }
    }
}
