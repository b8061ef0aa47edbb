package app.firebase2

import app.config5.GeneralConfig

/**
 * The general configuration of this build's flavour. The build is the LX flavour (di.AppConfig
 * names the app identifier "groupapplx", LxConfig's identifier), so it is LxConfig's.
 */
open class DefaultGeneralConfig : GeneralConfig by LxConfig()
