/*
 * Starts the system share chooser with plain text.
 */
package app.draralio

import android.content.Context
import android.content.Intent

class ShareTextSender(private val context: Context) {

    fun shareText(text: String, shareMessage: String, context: Context) {
        // FLAG_ACTIVITY_NEW_TASK is set on both the send intent and the chooser, so startActivity
        // can launch them even when the given Context is not an Activity.
        val sendIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, text)
            .setType("text/plain")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The second argument becomes the title shown on the chooser.
        val shareIntent = Intent.createChooser(sendIntent, shareMessage)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
