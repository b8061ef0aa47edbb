package app.irregularity.solution

/** How long until check-in opens: a compact duration, the opening time, or a number of days. */
sealed class CountdownText {
    data class Duration(val text: String) : CountdownText()
    data class Time(val text: String) : CountdownText()
    data class Days(val days: Int) : CountdownText()
}
