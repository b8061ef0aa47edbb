package app.onboarding.menu

import app.pdf.CalteVioItem

/**
 * All fields are read-only, so any change means a new instance, for example through copy().
 */
data class CalteVioState(
	val title: String,
	val data: List<CalteVioItem>,
	val loading: Boolean,
	val showAlarmRemindersButton: Boolean,
)
