package app.booking.di;

import app.booking3.BookingUrlFactory;
import app.booking3.HelpUrl;
import app.common.ResourceProvider;
import app.navigation5.NavigationController;

import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment;
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiComponent;

import dagger.MembersInjector;

/**
 * Static setters, each writing one field of SearchBookingFragment. The field set follows the
 * parameter, not the method name: injectOptions sets uiComponent, injectPresenter sets
 * globalNavigator, injectRepository sets awardBookingHelpDeeplinkProvider, injectTracker sets
 * stringProvider and injectUseCase sets awardDradeMexFactory.
 */
public final class SearchBookingFragmentMembersInjector
{
    public static void injectOptions(final SearchBookingFragment searchBookingFragment, final SearchBookingUiComponent uiComponent) {
        searchBookingFragment.uiComponent = uiComponent;
    }
    
    public static void injectPresenter(final SearchBookingFragment searchBookingFragment, final NavigationController globalNavigator) {
        searchBookingFragment.globalNavigator = globalNavigator;
    }
    
    public static void injectRepository(final SearchBookingFragment searchBookingFragment, final HelpUrl awardBookingHelpDeeplinkProvider) {
        searchBookingFragment.awardBookingHelpDeeplinkProvider = awardBookingHelpDeeplinkProvider;
    }
    
    public static void injectTracker(final SearchBookingFragment searchBookingFragment, final ResourceProvider stringProvider) {
        searchBookingFragment.stringProvider = stringProvider;
    }
    
    public static void injectUseCase(final SearchBookingFragment searchBookingFragment, final BookingUrlFactory awardDradeMexFactory) {
        searchBookingFragment.awardDradeMexFactory = awardDradeMexFactory;
    }
}
