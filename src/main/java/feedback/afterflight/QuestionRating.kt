/*
 * Pairs a question key with a nullable rating that changeRating edits in place.
 */
package feedback.afterflight

class QuestionRating(
    val stringsKey: String,
    var choosedValue: Int?
)
