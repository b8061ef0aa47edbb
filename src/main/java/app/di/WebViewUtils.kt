/*
 * Supplies values used around web views: the WebViewConfig client id, the Build.DISPLAY string and
 * a UUID.
 */
package app.di

import android.os.Build
import app.staticpages.WebViewConfig
import dagger.Module
import dagger.Provides
import java.util.UUID

@Module
abstract class WebViewUtils {
    companion object {

        @Provides
        @JvmStatic
        fun getWebViewConfigValue(webviewConfig: WebViewConfig): String = webviewConfig.clientId

        @Provides
        @JvmStatic
        fun getDisplayBuild(): String = Build.DISPLAY

        /**
         * The provider is unscoped, so every injection gets a new random UUID.
         */
        @Provides
        @JvmStatic
        fun createRandomUuid(): UUID = UUID.randomUUID()
    }
}
