/*
 * Lets a fragment choose its window settings; by default it returns WindowUiConfig's defaults.
 */
package app.scan.ui

interface WindowUiConfigProvider {

    fun getWindowUiConfig(): WindowUiConfig = WindowUiConfig()
}
