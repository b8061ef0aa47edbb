package ui.compose.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Marks the node as a banner's message text (its test tag). */
fun Modifier.messageText(): Modifier = testTag("messageText")
