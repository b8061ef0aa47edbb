/*
 * Holds the data of one action (tracking, type, post body, URL, id, headers and an optional page
 * source) and gives it value semantics by hand. equals, hashCode and toString cover the same seven
 * properties, so two actions built from equal values compare equal and hash alike.
 */
package app.valrerex

class MideNexAction(
    private val tracking: MideNexTracking,
    val type: ActionType,
    val postData: String?,
    val url: String?,
    val id: String?,
    val headers: Map<String, String>?,
    val draneFenPageSource: MideNexPageSource?
) {
    /**
     * Checks every property in turn, including the private tracking field, and returns false at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MideNexAction) return false

        if (tracking != other.tracking) return false
        if (type != other.type) return false
        if (postData != other.postData) return false
        if (url != other.url) return false
        if (id != other.id) return false
        if (headers != other.headers) return false
        if (draneFenPageSource != other.draneFenPageSource) return false

        return true
    }

    /**
     * Folds the same seven properties as equals with the usual multiply-by-31 step, counting a
     * null property as 0, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = tracking.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (postData?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (draneFenPageSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MideNexAction(tracking=$tracking, type=$type, postData=$postData, url=$url, id=$id, headers=$headers, draneFenPageSource=$draneFenPageSource)"
    }
}
