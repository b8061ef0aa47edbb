/*
 * Returns the styled flavor's banner colours as raw ARGB Long values, which callers convert to
 * colours themselves.
 */
package styledtheme

/** The styled flavor's banner palette, as ARGB values. */
object StyledColors {
    fun infoBackground(): Long = 0xFFF4F7FC
    fun errorBackground(): Long = 0xFFFCF2F3
    fun successBackground(): Long = 0xFFF2F7F4
    fun warningBackground(): Long = 0xFFFFFAF5
    fun infoBorder(): Long = 0xFF276BC6
    fun errorBorder(): Long = 0xFFD0021B
    fun warningBorder(): Long = 0xFFE5A800
    fun successAccent(): Long = 0xFF02682D
    fun defaultContent(): Long = 0xFF05164D
    /**
     * Alpha 0x40 makes shadow a translucent black; every other colour here is opaque (alpha 0xFF).
     */
    fun shadow(): Long = 0x40000000
    fun highlight(): Long = 0xFF05164D
}
