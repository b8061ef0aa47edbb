package navigation

/**
 * The journey step the scan screen reacts to (its Front / Back are the front- and back-side steps),
 * under the name the journey activity reads the bound service's action by.
 */
typealias NavigationAction = app.entry.model.result.DocumentType
