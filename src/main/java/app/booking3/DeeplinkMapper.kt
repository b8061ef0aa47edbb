package app.booking3

import android.net.Uri
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage

/** A page's booking request: its target URL with its parameters as query parameters, opened in the app. */
class DeeplinkMapper {
    fun toDradeMex(message: NorriNoWebMessage): WebDradeMex {
        val request = message as NorriNoWebMessage.BookingMessage
        val builder = Uri.parse(request.targetURL).buildUpon()
        request.parameters.forEach { p -> p.values.forEach { builder.appendQueryParameter(p.key, it) } }
        return WebDradeMex(url = builder.build().toString(), openInternal = true, postBody = null)
    }
}
