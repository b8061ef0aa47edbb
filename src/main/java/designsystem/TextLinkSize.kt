package designsystem

/** The text link sizes ([app.textlink.ui.LinkSize]) under the design system's name. */
typealias TextLinkSize = app.textlink.ui.LinkSize
