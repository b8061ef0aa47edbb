package ch.edge5.nativeMenuBase;

import android.app.Application;

import ch.edge5.nativeMenuBase.activity.MenuBaseActivity;
import ch.edge5.nativeMenuBase.base.BaseFragment;
import ch.edge5.nativeMenuBase.base.BaseLayout;
import ch.edge5.nativeMenuBase.base.BaseNavigation;
import ch.edge5.nativeMenuBase.base.BaseScreen;
import ch.edge5.nativeMenuBase.data.DatabaseHelper2;

import java.util.Map;

// Written from its callers in the program (the class was not in the first commit).
/**
 * The menu base's application: opens the program's database and holds what the subclass names
 * (main screen, default screen and layout, navigation, the menu's items by key).
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    private Map<String, MenuBaseActivity.MenuItem2> menuItems;

    public static BaseApplication getInstance() {
        return instance;
    }

    protected abstract Class<? extends BaseScreen> getMainActivityClass();

    protected abstract Class<? extends BaseFragment> getDefaultScreenClass();

    protected abstract Map<String, MenuBaseActivity.MenuItem2> getMenuItems();

    protected abstract Class<? extends BaseNavigation> getNavigationClass();

    protected abstract Class<? extends BaseLayout> getDefaultLayoutClass();

    protected void registerTransitions() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DatabaseHelper2.init(this);
        menuItems = getMenuItems();
        registerTransitions();
    }

    /** The menu item registered under key (a menu point's action type), or null. */
    public MenuBaseActivity.MenuItem2 getMenuItem(String key) {
        return key == null || menuItems == null ? null : menuItems.get(key);
    }
}
