package app.customtabs

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Builds the intent that opens a link in a Custom Tab, from a builder the caller may have set up
 * (a new default builder when it has not).
 */
class CustomTabsIntentFactory {
    fun create(builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()): CustomTabsIntent =
        builder.build()
}
