// Stand-in for the Tealium analytics SDK's logger (com.tealium:kotlin-core, not served here): holds the level
// the app sets.
package com.tealium.core

enum class LogLevel {
    DEV,
    QA,
    PROD,
    SILENT
}

class Logger private constructor() {
    companion object {
        @Volatile
        private var level: LogLevel = LogLevel.PROD

        val logLevel: LogLevel
            get() = level

        fun setLogLevel(logLevel: LogLevel) {
            level = logLevel
        }
    }
}
