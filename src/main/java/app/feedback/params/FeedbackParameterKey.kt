/*
 * Fixed feedback parameter keys and the names they are sent under.
 */
package app.feedback.params

@Suppress("UndocumentedPublicClass")
enum class FeedbackParameterKey(
    val keyName: String,
) {
    OnceSessionId("ONCE_sessionId"),
    RefXSessionId("RefX_sessionId"),
    RefXStartTime("RefX_startTime"),
    UCID("UCID"),
    ;

    companion object {
        /**
         * This matches on keyName, not the constant name: "UCID" matches, "OnceSessionId" does
         * not.
         */
        fun containsKey(key: String): Boolean = entries.any { it.keyName == key }
    }
}
