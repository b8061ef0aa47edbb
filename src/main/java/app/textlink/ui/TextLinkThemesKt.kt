/*
 * Maps a LinkSize to a concrete theme object, with one function per flavor family. Each function
 * is an exhaustive when over LinkSize, so a new size constant fails to compile until every family
 * handles it. Every call constructs a fresh instance.
 */
package app.textlink.ui

internal fun createFlatTheme(size: LinkSize): TextLinkTheme {
    return when (size) {
        LinkSize.M -> FlatMediumTheme()
        LinkSize.S -> FlatSmallTheme()
        LinkSize.XS -> FlatXsTheme()
    }
}

internal fun createPlainTheme(size: LinkSize): TextLinkTheme {
    return when (size) {
        LinkSize.M -> PlainMediumTheme()
        LinkSize.S -> PlainSmallTheme()
        LinkSize.XS -> PlainXsTheme()
    }
}

internal fun createSizedTheme(size: LinkSize): TextLinkTheme {
    return when (size) {
        LinkSize.M -> SizedMediumTheme()
        LinkSize.S -> SizedSmallTheme()
        LinkSize.XS -> SizedXsTheme()
    }
}

internal fun createRightIconTheme(size: LinkSize): TextLinkTheme {
    return when (size) {
        LinkSize.M -> RightIconMediumTheme()
        LinkSize.S -> RightIconSmallTheme()
        LinkSize.XS -> RightIconXsTheme()
    }
}

internal fun createLeftIconTheme(size: LinkSize): TextLinkTheme {
    return when (size) {
        LinkSize.M -> LeftIconMediumTheme()
        LinkSize.S -> LeftIconSmallTheme()
        LinkSize.XS -> LeftIconXsTheme()
    }
}
