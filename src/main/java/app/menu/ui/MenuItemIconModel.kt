/*
 * Holds a menu icon as either a drawable resource id or a URL; each public constructor sets
 * exactly one and leaves the other null. Equality and text form compare both fields, as a data
 * class would.
 */
package app.menu.ui

class MenuItemIconModel private constructor(
    val iconRes: Int?,
    val url: String?,
) {

    constructor(icon: Int) : this(icon, null)

    constructor(url: String) : this(null, url)

    /** The drawable resource of the icon, if it has one (the same as [iconRes]). */
    val icon: Int?
        get() = iconRes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItemIconModel) return false

        if (iconRes != other.iconRes) return false
        if (url != other.url) return false

        return true
    }

    /**
     * A null field adds 0, and the other is folded in with the usual 31 multiplier, so equal icons
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = iconRes?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MenuItemIconModel(iconRes=$iconRes, url=$url)"
    }

}
