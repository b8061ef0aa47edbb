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
	Unknown("unknown"),
}
