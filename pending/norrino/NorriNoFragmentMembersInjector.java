package norrino;

import com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment;

import dagger.MembersInjector;

/**
 * Sets the injected dependencies on a {@link NorriNoWebViewFragment}.
 */
public final class NorriNoFragmentMembersInjector implements MembersInjector<NorriNoWebViewFragment> {
    /**
     * Writes straight into the fragment's field, so that field must be public, because the
     * fragment lives in another package.
     */
    public static void injectWebViewController(final NorriNoWebViewFragment instance,
                                               final NorriNoWebViewPresenter norriNoWebViewClientUiComponent) {
        instance.norriNoWebViewClientUiComponent = norriNoWebViewClientUiComponent;
    }

    /**
     * Same direct field assignment, here for uiComponent.
     */
    public static void injectWebChromeClient(final NorriNoWebViewFragment instance,
                                               final NorriNoUiComponent uiComponent) {
        instance.uiComponent = uiComponent;
    }
}
