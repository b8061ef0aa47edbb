package datetime.format

/** The app's date and time formatter under the names other callers inject. */
typealias DateTimeFormatter = DateTimeFormatter2
typealias DisplayDateTimeFormatter = DateTimeFormatter2
