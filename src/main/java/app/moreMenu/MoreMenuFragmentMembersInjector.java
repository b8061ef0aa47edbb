package app.moreMenu;

import app.navigation5.NavigationController;
import web.url.WebViewUrlBuilder;

/**
 * Static setters, each writing one injected field of MoreMenuFragment (the services tab), for the
 * app component's fragment injector; the base fragment's fields are set as for other screens.
 */
public final class MoreMenuFragmentMembersInjector {
    private MoreMenuFragmentMembersInjector() {
    }

    public static void injectUiComponent(final MoreMenuFragment fragment, final MoreMenuFragmentUiComponent uiComponent) {
        fragment.uiComponent = uiComponent;
    }

    public static void injectNavigationController(final MoreMenuFragment fragment, final NavigationController navigationController) {
        fragment.navigationController = navigationController;
    }

    public static void injectReceiptsUrlBuilder(final MoreMenuFragment fragment, final WebViewUrlBuilder receiptsUrlBuilder) {
        fragment.receiptsUrlBuilder = receiptsUrlBuilder;
    }
}
