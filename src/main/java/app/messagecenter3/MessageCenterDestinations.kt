package app.messagecenter3

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * Destinations of the message center in the app's main nav graph, for back stacks built outside
 * the graph (a notification's tap opens the message center with the notification's data).
 */
object MessageCenterDestinations {
    /** The message center (MessageCenterFragment), id `messageCenterFragment`. */
    @get:IdRes
    val MESSAGE_CENTER: Int = R.id.messageCenterFragment
}
