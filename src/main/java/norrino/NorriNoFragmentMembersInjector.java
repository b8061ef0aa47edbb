/*
 * Fills the two injected fields of a web view fragment from providers. injectMembers calls get on
 * each provider once per call and passes the value to a static setter, which assigns the fragment
 * field directly.
 */
package norrino;

import com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected dependencies on a {@link NorriNoWebViewFragment}.
 */
public final class NorriNoFragmentMembersInjector implements MembersInjector<NorriNoWebViewFragment> {
    /**
     * Supplies the presenter stored in the fragment's norriNoWebViewClientUiComponent field.
     */
    private final Provider<NorriNoWebViewPresenter> norriNoWebViewClientUiComponentProvider;

    private final Provider<NorriNoUiComponent> uiComponentProvider;

    public NorriNoFragmentMembersInjector(Provider<NorriNoWebViewPresenter> norriNoWebViewClientUiComponentProvider,
                                          Provider<NorriNoUiComponent> uiComponentProvider) {
        this.norriNoWebViewClientUiComponentProvider = norriNoWebViewClientUiComponentProvider;
        this.uiComponentProvider = uiComponentProvider;
    }

    @Override
    public void injectMembers(NorriNoWebViewFragment instance) {
        // The presenter field is set first, then the UI component field; neither setter reads the
        // other field.
        injectWebViewController(instance, norriNoWebViewClientUiComponentProvider.get());
        injectWebChromeClient(instance, uiComponentProvider.get());
    }

    public static void injectWebViewController(final NorriNoWebViewFragment instance,
                                               final NorriNoWebViewPresenter norriNoWebViewClientUiComponent) {
        // Assigns the field directly with no null check, so the field must be visible from this
        // package.
        instance.norriNoWebViewClientUiComponent = norriNoWebViewClientUiComponent;
    }

    public static void injectWebChromeClient(final NorriNoWebViewFragment instance,
                                               final NorriNoUiComponent uiComponent) {
        instance.uiComponent = uiComponent;
    }
}
