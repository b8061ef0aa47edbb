package app.config5

import app.defaults.emptyString

/**
 * This is process-wide mutable state, so every reader sees the last assignment.
 */
object ConfigStrings {
    var settingB = emptyString()
    var settingC = emptyString()
    var settingD = emptyString()
    var settingE = emptyString()
    var settingF = emptyString()
    var settingG = emptyString()
    var settingH = emptyString()
    var settingI = emptyString()
}
