package com.dalrevio.sdk.internal.entity

/**
 * Where a marker icon is pinned to its map position, as fractions of the icon's width (x) and
 * height (y): 0.5, 0.5 is the icon's centre. The icon factory fills it in when it draws the icon.
 */
class AnchorPoint {
    @JvmField
    var x: Float = 0f

    @JvmField
    var y: Float = 0f
}
