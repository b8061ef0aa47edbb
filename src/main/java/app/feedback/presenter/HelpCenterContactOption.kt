/*
 * Models the help center's contact channels as a closed hierarchy: a phone call, two link-based
 * chat channels and a self-service web link, each bound to a fixed key, title string and icon. The
 * link-based options and self-service rewrite their URL through the shared addUrlData helper,
 * which can add a path suffix and adds only the query parameters the link lacks. Chat links can
 * also report their start query value and whether they use the deeplink scheme.
 */
package app.feedback.presenter

import android.net.Uri
import app.badge.MilesAndMoreStatus as MembershipLevel
import app.defaults.emptyString
import app.logging3.CrashReporter
import app.res.R
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

/**
 * Each subclass fixes its own key, title and icon, and passes its isRecommended value up as
 * recommended.
 */
sealed class HelpCenterContactOption(
    val key: String,
    val title: Int,
    val iconRes: Int,
    val recommended: Boolean
) {
    data class Call(
        val phoneNumber: String,
        val phoneType: MembershipLevel,
        val isRecommended: Boolean,
    ) : HelpCenterContactOption(
        "CALL",
        R.string.feedback_call_a_service_title,
        R.drawable.ic_phone_24dp,
        isRecommended
    )

    /**
     * Chat-style options share a link. The link and isRecommended properties are open so the data
     * subclasses can redeclare them as constructor properties, and the superclass constructor
     * receives the same values.
     */
    sealed class LinkContactOption(
        open val link: String,
        open val isRecommended: Boolean,
        key: String,
        title: Int,
        iconRes: Int
    ) : HelpCenterContactOption(key, title, iconRes, isRecommended) {
        data class ChatAssistant(
            override val link: String,
            override val isRecommended: Boolean,
        ) : LinkContactOption(
            link,
            isRecommended,
            "CHAT_ASSISTANT",
            R.string.feedback_chat_assistant_title,
            R.drawable.ic_chat_bubble_24dp
        )

        data class LiveChat(
            override val link: String,
            override val isRecommended: Boolean,
        ) : LinkContactOption(
            link,
            isRecommended,
            "LIVE_CHAT",
            R.string.feedback_live_chat_title,
            R.drawable.ic_live_chat_24dp
        )

        /**
         * Adds the hidden title, the in-app flag and the user agent as ref, while keys already in
         * the link keep their values. Example: x?ref=a keeps ref=a and gains title=hidden and
         * in_app=true.
         */
        fun withUserAgent(userAgent: String): String =
            addUrlData(
                link,
                queryParams = mapOf(
                    "title" to "hidden",
                    "in_app" to "true",
                    "ref" to userAgent
                )
            )

        /**
         * Returns the start query value. It returns the empty default when that value is absent,
         * or when parsing throws a NullPointerException, which is reported as non-fatal.
         */
        fun getStartValue(): String =
            try {
                Uri.parse(link).getQueryParameter("start") ?: emptyString()
            } catch (e: NullPointerException) {
                CrashReporter.report(Throwable("help center - contact option type - parse link non-fatal error"))
                emptyString()
            }

        /**
         * The prefix test ignores case, so DeepLink and deeplink both match.
         */
        fun isDeeplink() = link.startsWith("deeplink", true)

    }

    data class SelfService(
        val link: String,
        val websiteCategory: HelpCenterWebsiteCategory,
        val isRecommended: Boolean,
    ) : HelpCenterContactOption(
        "SELF_SERVICE",
        R.string.feedback_self_service_title,
        R.drawable.ic_forward_24dp,
        isRecommended
    ) {
        /**
         * Only three website categories get extra URL data. AIR_EM also gets the solo_continue
         * path suffix, and every other category returns the link unchanged.
         */
        fun resolveLink(userAgent: String): String = websiteCategory.let { category ->
            when (category) {
                HelpCenterWebsiteCategory.AIR_EM -> addUrlData(
                    link,
                    pathExtension = "solo_continue",
                    queryParams = mapOf("ref" to userAgent)
                )

                HelpCenterWebsiteCategory.BAGGAGE -> addUrlData(
                    link,
                    queryParams = mapOf("ref" to userAgent)
                )

                HelpCenterWebsiteCategory.LUFTHANSA_TRAVEL_REGULATIONS -> addUrlData(
                    link,
                    queryParams = mapOf("ref" to userAgent)
                )

                else -> link
            }
        }
    }

    // Appends the optional path extension and adds query parameters that the link does not already carry.
    fun addUrlData(
        link: String,
        pathExtension: String? = null,
        queryParams: Map<String, String>? = null
    ): String {
        // Both the path and the existing query come from this one parse, and buildUpon keeps the
        // original query parameters.
        val uri = Uri.parse(link)

        // A missing path becomes empty, so the builder then sets an empty path.
        var path = uri.path ?: ""
        // The check is on the path alone, so a path already ending in the suffix isn't
        // extended twice. Example: path /help becomes /help.solo_continue.
        if (pathExtension != null && !path.endsWith(pathExtension)) {
            path += ".$pathExtension"
        }

        val builder = uri.buildUpon()
        // Checks the original URI, not the builder, so a key the link already carries is neither
        // duplicated nor overwritten. A null map adds nothing.
        queryParams?.forEach { (key, value) ->
            if (uri.getQueryParameter(key) == null) {
                builder.appendQueryParameter(key, value)
            }
        }

        // Setting the path here replaces the original path with the possibly extended one, and the
        // query parameters added above are kept.
        return builder
            .path(path)
            .build()
            .toString()
    }

    companion object
}
