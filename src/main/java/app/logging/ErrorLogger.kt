package app.logging

import app.logging3.CrashReporter

/** Error reporting (Crashlytics through the CrashReporter delegate) under the name callers import. */
typealias ErrorLogger = CrashReporter
