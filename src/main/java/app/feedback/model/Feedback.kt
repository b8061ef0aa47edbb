/*
 * Holds one feedback entry as an immutable value: only id and name must be given, and every other
 * field falls back to empty, null or false.
 */
package app.feedback.model

import org.joda.time.DateTime

data class FeedbackModel(
    val id: String,
    val name: String,
    val boundId: String = "",
    val version: String? = null,
    val date: DateTime? = null,
    val rating: Int? = null,
    val category: List<String> = emptyList(),
    val content: String = "",
    val sent: Boolean = false,
    val params: List<FeedbackParameter> = emptyList(),
    val img: String? = null,
    val readyToSend: Boolean = false
)
