/*
 * Exposes a fixed set of localized strings as read-only properties, each resolved through the
 * injected ResourceProvider from a StringIdConstants id.
 */
package app.navigation4

import androidx.annotation.StringRes
import app.common.ResourceProvider

class StringResources(private val stringProvider: ResourceProvider) {

    /**
     * Each property has a custom getter and no backing field, so every read calls the provider
     * again instead of caching the string.
     */
    val textUpperA get() = getStringById(StringIdConstants.H)
    val textUpperB get() = getStringById(StringIdConstants.I)
    val textUpperC get() = getStringById(StringIdConstants.C)
    val textUpperD get() = getStringById(StringIdConstants.L)
    val textUpperE get() = getStringById(StringIdConstants.P)
    val textUpperF get() = getStringById(StringIdConstants.Q)
    val textUpperG get() = getStringById(StringIdConstants.R)
    val textUpperH get() = getStringById(StringIdConstants.J)
    val textUpperI get() = getStringById(StringIdConstants.T)
    val textUpperJ get() = getStringById(StringIdConstants.S)
    val textUpperK get() = getStringById(StringIdConstants.V)
    val textUpperL get() = getStringById(StringIdConstants.N)
    val textUpperN get() = getStringById(StringIdConstants.U)

    /**
     * The constant each property reads is fixed only by this list, not by the letter in the
     * property's name.
     */
    val textA get() = getStringById(StringIdConstants.d)
    val textB get() = getStringById(StringIdConstants.A)
    val textC get() = getStringById(StringIdConstants.j)
    val textD get() = getStringById(StringIdConstants.k)
    val textE get() = getStringById(StringIdConstants.l)
    val textF get() = getStringById(StringIdConstants.m)
    val textG get() = getStringById(StringIdConstants.M)
    val textH get() = getStringById(StringIdConstants.n)
    val textI get() = getStringById(StringIdConstants.o)
    val textJ get() = getStringById(StringIdConstants.p)
    val textK get() = getStringById(StringIdConstants.q)
    val textL get() = getStringById(StringIdConstants.B)
    val textM get() = getStringById(StringIdConstants.r)
    val textN get() = getStringById(StringIdConstants.s)
    val textO get() = getStringById(StringIdConstants.t)
    val textP get() = getStringById(StringIdConstants.u)
    val textQ get() = getStringById(StringIdConstants.v)
    val textR get() = getStringById(StringIdConstants.w)
    val textS get() = getStringById(StringIdConstants.x)
    val textT get() = getStringById(StringIdConstants.y)
    val textU get() = getStringById(StringIdConstants.z)
    val textV get() = getStringById(StringIdConstants.D)
    val textW get() = getStringById(StringIdConstants.O)
    val textX get() = getStringById(StringIdConstants.E)
    val textY get() = getStringById(StringIdConstants.F)
    val textZ get() = getStringById(StringIdConstants.G)

    /**
     * Single lookup shared by every property; it passes only the id, with no format arguments.
     */
    private fun getStringById(@StringRes resourceId: Int): String {
        return stringProvider.getStringFormatted(resourceId)
    }
}
