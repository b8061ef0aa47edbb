/*
 * Supplies the web view's page configuration and its URI modifier set from injected inputs. Each
 * function is a stateless static factory.
 */
package webview.config

import app.pagesconfig.StaticPagesConfig
import app.staticpages.BaseLhStaticPagesConfig
import app.staticpages.BaseLxStaticPagesConfig
import app.staticpages.BasePageConfig
import app.staticpages.BaseStaticPagesConfig
import app.staticpages.EmptyStaticPagesConfig
import app.staticpages.OsPageConfig
import app.staticpages.SnPageConfig
import app.urimodifier.SessionIdUriModifier
import app.urimodifier.UriModifier
import javax.inject.Provider

abstract class WebViewConfigFactory {

    companion object {

        /**
         * Wraps the given static pages config in EmptyStaticPagesConfig, making a new wrapper on
         * every call.
         */
        @JvmStatic
        fun createStaticPagesWebViewConfig(staticPagesConfig : StaticPagesConfig) = EmptyStaticPagesConfig(staticPagesConfig)

        /**
         * Returns a one-element set holding only the session-id modifier, so callers that iterate
         * the set apply just that modifier.
         */
        fun createSessionIdUriModifiers(
                sessionIdUriModifier: SessionIdUriModifier): Set<UriModifier> {
            return setOf(sessionIdUriModifier)
        }

        // Always uses the lx configuration; the other providers are not consulted.
        @JvmStatic
        fun selectWebViewConfig(
                azWebViewConfigProvider: Provider<BaseStaticPagesConfig>,
                lhWebViewConfigProvider: Provider<BaseLhStaticPagesConfig>,
                lxWebViewConfigProvider: Provider<BaseLxStaticPagesConfig>,
                snWebViewConfigProvider: Provider<SnPageConfig>,
                osWebViewConfigProvider: Provider<OsPageConfig>,
                emptyWebViewConfigProvider: Provider<EmptyStaticPagesConfig>
        ): BasePageConfig {
            return lxWebViewConfigProvider.get()
        }
    }
}
