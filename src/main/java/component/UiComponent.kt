package component

/** The screens' UI component base (app.ui.lifecycle.UiComponent) under the name the web view kit imports. */
typealias UiComponent<Host> = app.ui.lifecycle.UiComponent<Host>
