package app.valrerex

/**
 * value is private, so only code inside this enum can read these strings.
 */
enum class ActionType(private val value: String) {
	MilesAndMore("milesAndMore"),
	Native("native"),
	AirEm("airEm"),
	RefX("refX"),
	ExternalBrowser("externalBrowser"),
	Once("once"),
	ChatAssistant("chatAssistant"),
	DraneFenPage("sduiPage"),
	Close("close"),
	Unknown("unknown");

	companion object {
		/** The action type of a server string; one the app does not know is Unknown. */
		fun fromValue(value: String): ActionType = entries.firstOrNull { it.value == value } ?: Unknown
	}
}
