/*
 * Forwards a share item's text and title to ShareTextSender, using the Context supplied by the
 * caller to start the chooser.
 */
package app.draralio

import android.content.Context
import app.share.ShareTextItem

class ShareController(private val shareTextSender: ShareTextSender) {

    fun share(item: ShareTextItem, context: Context) {
        shareTextSender.shareText(item.text, item.title, context)
    }
}
