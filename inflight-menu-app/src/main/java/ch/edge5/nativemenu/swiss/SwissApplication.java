/*
 * Fills in the hooks of BaseApplication for this app: the main activity, the default fragment and
 * layout classes, the navigation class, a map from string keys to menu screens, and extra
 * transition registration. onCreate runs the base setup first, then registers one component and
 * starts two initialisers with the application context.
 */
package ch.edge5.nativemenu.swiss;

import ch.edge5.nativeMenuBase.BaseApplication;
import ch.edge5.nativeMenuBase.activity.MenuBaseActivity;
import ch.edge5.nativeMenuBase.registry.ClassRegistry;
import ch.edge5.nativeMenuBase.base.BaseFragment;
import ch.edge5.nativeMenuBase.base.BaseLayout;
import ch.edge5.nativeMenuBase.base.BaseNavigation;
import ch.edge5.nativeMenuBase.base.BaseScreen;
import ch.edge5.nativeMenuBase.base.ComponentLocator;
import ch.edge5.nativemenu.swiss.setup.AppInitializer;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;
import ch.edge5.nativemenu.swiss.ui.transition.ScreenTransition;
import ch.edge5.nativemenu.swiss.ui.screen.BookingScreen;
import ch.edge5.nativemenu.swiss.ui.screen.BookletScreen;
import ch.edge5.nativemenu.swiss.ui.screen.ChannelScreen;
import ch.edge5.nativemenu.swiss.ui.screen.ErrorReportScreen;
import ch.edge5.nativemenu.swiss.ui.screen.HomeScreen;
import ch.edge5.nativemenu.swiss.ui.screen.LoginScreen;
import ch.edge5.nativemenu.swiss.ui.screen.MainActivity2;
import ch.edge5.nativemenu.swiss.ui.screen.NavigationDrawerScreen;
import ch.edge5.nativemenu.swiss.ui.screen.NotificationScreen;
import ch.edge5.nativemenu.swiss.ui.screen.SettingsScreen;
import ch.edge5.nativemenu.swiss.ui.screen.boardingpass.BoardingPassScreen;

import java.util.HashMap;
import java.util.Map;

public class SwissApplication extends BaseApplication {

    @Override
    protected Class<? extends BaseScreen> getMainActivityClass() {
        return MainActivity2.class;
    }

    /**
     * The default screen is the base class itself rather than a subclass.
     */
    @Override
    protected Class<? extends BaseFragment> getDefaultScreenClass() {
        return BaseFragment.class;
    }

    /**
     * Builds a new map on each call through an anonymous HashMap subclass whose initializer block
     * does the puts, so each key maps to a ClassMenuItem wrapping one screen class; that subclass
     * also holds a reference to this application.
     */
    @Override
    protected Map<String, MenuBaseActivity.MenuItem2> getMenuItems() {
        return new HashMap<String, MenuBaseActivity.MenuItem2>() {{
            put("home", new MenuBaseActivity.ClassMenuItem(HomeScreen.class));
            put("settings", new MenuBaseActivity.ClassMenuItem(SettingsScreen.class));
            put("notification", new MenuBaseActivity.ClassMenuItem(NotificationScreen.class));
            put("error_report", new MenuBaseActivity.ClassMenuItem(ErrorReportScreen.class));
            put("login", new MenuBaseActivity.ClassMenuItem(LoginScreen.class));
            put("channel", new MenuBaseActivity.ClassMenuItem(ChannelScreen.class));
            put("booklet", new MenuBaseActivity.ClassMenuItem(BookletScreen.class));
            put("booking", new MenuBaseActivity.ClassMenuItem(BookingScreen.class));
            put("boardingpass", new MenuBaseActivity.ClassMenuItem(BoardingPassScreen.class));
        }};
    }

    @Override
    protected Class<? extends BaseNavigation> getNavigationClass() {
        return NavigationDrawerScreen.class;
    }

    /**
     * super.onCreate runs before the app-specific setup, and the initialisers receive the
     * application context rather than an activity, so the context they get lives as long as the
     * process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentLocator.register(BaseFragment.class, ErrorReportScreen.class);
        AppInitializer.initialize(getApplicationContext());
        PersistenceManager.initialize(getApplicationContext());
    }

    @Override
    protected Class<? extends BaseLayout> getDefaultLayoutClass() {
        return ChannelScreen.class;
    }

    /**
     * Calls super first so the base transitions stay registered, then adds ScreenTransition as its
     * own implementation.
     */
    @Override
    protected void registerTransitions() {
        super.registerTransitions();
        ClassRegistry.register(ScreenTransition.class, ScreenTransition.class);
    }
}
