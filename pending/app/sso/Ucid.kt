package app.sso

import app.defaults.RuntimeConfig

data class Ucid(val value: String) {
    /**
     * The value is printed only when debug is enabled and masked otherwise, so logs never carry
     * it.
     */
    override fun toString() = if (RuntimeConfig.debugEnabled) "UCID(value='$value')" else "UCID(value='█████')"
}
