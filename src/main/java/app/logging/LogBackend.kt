package app.logging

import com.orhanobut.logger.Logger as Printer

/** Where an enabled Logger2 writes each level. */
interface LogBackend {
    fun verbose(message: String)
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)

    companion object {
        /** Writes each message through the orhanobut printer, at the level of the call. */
        @JvmStatic
        fun defaultBackend(): LogBackend = PrinterLogBackend
    }
}

private object PrinterLogBackend : LogBackend {
    override fun verbose(message: String) = Printer.log(Printer.VERBOSE, null, message, null)
    override fun debug(message: String) = Printer.log(Printer.DEBUG, null, message, null)
    override fun info(message: String) = Printer.log(Printer.INFO, null, message, null)
    override fun warn(message: String) = Printer.log(Printer.WARN, null, message, null)
}
