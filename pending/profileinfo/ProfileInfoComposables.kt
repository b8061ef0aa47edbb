/*
 * Holds two composable lambdas with a ColumnScope receiver, so each can only be invoked inside a
 * ColumnScope: one draws nothing, the other renders a coloured sample ProfileInfo.
 */
package profileinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The sample passes two miles values together with two captions, one for each value.
 */
object ProfileInfoComposables {
    // Empty card content
    val cardContent: @Composable ColumnScope.() -> Unit = {
    }

    // Component Container Preview
    val componentContainer: @Composable ColumnScope.() -> Unit = {

        ProfileInfo(
            coloured = true,
            initials = "MB",
            name = "Maria Berger",
            email = "maria.berger@mail.example",
            miles = listOf(2000, 2000),
            caption = listOf("Status miles", "Awards miles")
        )
    }

}
