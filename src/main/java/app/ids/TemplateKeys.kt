package app.ids

/**
 * Keys outside this list still resolve, falling back to the id template layout.
 */
object TemplateKeys {

    /** Keys understood by [Template.layoutIdFor]. */
    val templateKeys: List<String> = listOf(
        "id_template",
        "passport_template",
        "a4_template",
        "face_template"
    )

    /** Every key a camera fragment may be built with. */
    val allKeys: List<String> get() = templateKeys
}
