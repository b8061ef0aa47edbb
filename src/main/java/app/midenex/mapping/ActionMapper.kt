/*
 * Turns a server action payload into a MideNexAction and drops any action whose type is
 * ActionType.Unknown.
 */
package app.midenex.mapping

import app.valrerex.ActionType
import app.valrerex.MideNexAction
import app.valrerex.MideNexPageSource
import app.valrerex.MideNexTracking
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ActionDraneFenComponentResponse

class ActionMapper {

    /** An action of a type the app does not know is no action (null). */
    fun map(response: ActionDraneFenComponentResponse): MideNexAction? {
        val type = ActionType.fromValue(response.type)
        // The other mappers store this nullable result, so an unknown action leaves its item
        // without an action instead of removing the item.
        if (type == ActionType.Unknown) return null
        // Tracking is copied field by field; a missing post body or page source becomes null.
        return MideNexAction(
            tracking = response.tracking.let { MideNexTracking(it.key, it.category, it.label, it.action) },
            type = type,
            postData = response.post?.body,
            url = response.url,
            id = response.id,
            headers = response.headers,
            draneFenPageSource = response.sduiPageSource?.let { MideNexPageSource(it.pageUrl, it.pageTitle) }
        )
    }
}
