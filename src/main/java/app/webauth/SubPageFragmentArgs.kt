/*
 * Holds the sub page's navigation arguments and rebuilds them from a Bundle, checking that
 * required values are present.
 */
package app.webauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.foundation.android.TitleId

/**
 * Contains url, titleId and optional title and body
 */
class SubPageFragmentArgs(
    val URL: String,
    val titleId: TitleId,
    val title: String?,
    val body: String?,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubPageFragmentArgs) return false
        if (URL != other.URL) return false
        if (titleId != other.titleId) return false
        if (title != other.title) return false
        if (body != other.body) return false
        return true
    }

    /**
     * The field hashes are combined with the usual 31 multiplier, and a null title or body adds 0.
     * Any two objects that are equal under equals therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = URL.hashCode()
        result = 31 * result + titleId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubPageFragmentArgs(URL=$URL, titleId=$titleId, title=$title, body=$body)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubPageFragmentArgs {
            return parse(bundle)
        }

        private fun parse(bundle: Bundle): SubPageFragmentArgs {
            // Setting the class loader lets bundle.get unmarshal a TitleId stored as Parcelable or
            // Serializable.
            bundle.classLoader = SubPageFragmentArgs::class.java.classLoader
            val url: String?
            if (bundle.containsKey("URL")) {
                url = bundle.getString("URL")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue")
            }

            val titleId: TitleId?
            if (bundle.containsKey("titleId")) {
                // This fails early when TitleId can be stored neither way. An enum passes, because
                // every enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TitleId::class.java) && !`java`.io.Serializable::class.java.isAssignableFrom(
                        TitleId::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TitleId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The nullable cast lets an explicit null reach the check below instead of failing
                // during the cast.
                titleId = bundle.get("titleId") as TitleId?

                if (titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing titleId falls back to DEFAULT, while a key that is present but holds
                // null throws. For example, a bundle containing only URL gives titleId DEFAULT,
                // title null and body null.
                titleId = TitleId.DEFAULT
            }

            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }

            val body: String?
            if (bundle.containsKey("body")) {
                body = bundle.getString("body")
            } else {
                body = null
            }

            return SubPageFragmentArgs(url, titleId, title, body)
        }
    }
}
