/*
 * Models the possible outcomes of resolving a deeplink: no target, an unavailable one, or a link
 * that is opened externally or requested by GET or by POST with a body.
 */
package deeplink3

sealed class DeeplinkTarget {
    object Empty : DeeplinkTarget()
    object Unavailable : DeeplinkTarget()

    sealed class Link : DeeplinkTarget() {
        data class External(val url: String) : Link()
        data class Get(val url: String) : Link()
        data class Post(val url: String, val body: ByteArray) : Link() {
            /**
             * Bodies are compared by content, because a data class would compare the ByteArray by
             * reference; hashCode matches this so equal posts hash alike.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Post

                if (url != other.url) return false
                if (!body.contentEquals(other.body)) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + body.contentHashCode()
                return result
            }
        }
    }

    /**
     * True only for Get and Post; Empty, Unavailable and External give false.
     */
    val isInternal: Boolean
        get() = this is Link && this !is Link.External
}
