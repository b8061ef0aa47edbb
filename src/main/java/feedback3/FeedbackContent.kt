/*
 * Holds one feedback submission's fields; only groupId is mutable, and it may be null.
 */
package feedback3

data class FeedbackContent(
    val name: String,
    val rating: Int,
    var groupId: String?,
    val selectedCategories: List<String>,
    val issueDescription: String,
    val imgUriString: String?,
    val optionalParameters: Map<String, String>
)
