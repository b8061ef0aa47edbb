package app.format

/** A country as CountryLocaleResolver lists it: its code and display name. */
data class CountryUiModel(
    val code: String,
    val name: String,
)
