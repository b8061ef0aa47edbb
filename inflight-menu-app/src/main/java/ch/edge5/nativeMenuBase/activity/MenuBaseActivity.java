package ch.edge5.nativeMenuBase.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import ch.edge5.nativeMenuBase.BaseApplication;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativeMenuBase.dialog.MenuListDisplay;
import ch.edge5.nativeMenuBase.loader.listener.MenuListener;
import ch.edge5.nativeMenuBase.loader.listener.MenuLoadTask;
import ch.edge5.nativeMenuBase.loader.listener.MessageListener;
import ch.edge5.nativeMenuBase.menu.MenuController;
import ch.edge5.nativeMenuBase.widget.NavigationDrawerView;

import com.yoc.swiss.swiss.R;

// Written from its callers in the program (the class was not in the first commit).
/**
 * The menu base's activity: a drawer holding the menu's points (MenuPoint rows), and a content
 * frame showing one screen at a time. A menu point opens the screen that the application registers
 * under its action type (BaseApplication.getMenuItems).
 */
public abstract class MenuBaseActivity extends AppCompatActivity {

    /** What a menu key opens. */
    public interface MenuItem2 {
        Fragment create();
    }

    /** Opens a new screen of the given class. */
    public static class ClassMenuItem implements MenuItem2 {
        private final Class<? extends Fragment> screenClass;

        public ClassMenuItem(Class<? extends Fragment> screenClass) {
            this.screenClass = screenClass;
        }

        public Class<? extends Fragment> getScreenClass() {
            return screenClass;
        }

        @Override
        public Fragment create() {
            try {
                return screenClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + screenClass.getName(), e);
            }
        }
    }

    protected DrawerLayout drawerLayout;
    protected NavigationDrawerView navigationDrawer;
    protected MenuListDisplay menuListDisplay;
    protected MenuController menuContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawer();
        menuListDisplay = new MenuListDisplay(this);
        ListView menuList = (ListView) findViewById(R.id.menu_list);
        if (menuList != null) {
            menuListDisplay.setListView(menuList);
            menuList.setOnItemClickListener((parent, view, position, id) ->
                    openMenuPoint(menuListDisplay.getMenuItems().get(position), true));
        }
        menuContainer = createMenuController();
        setupMenuListener();
    }

    /** Finds the drawer's views (the subclass's layout holds them). */
    protected abstract void initDrawer();

    protected MenuController createMenuController() {
        return new MenuController();
    }

    /** Loads the menu for this activity when it listens for it. */
    protected void setupMenuListener() {
        if (this instanceof MenuListener) {
            menuContainer.loadMenu(new MenuLoadTask((MenuListener) this, menuContainer,
                    this instanceof MessageListener ? (MessageListener) this : null));
        }
    }

    public void onLoadStarted() {
    }

    public void onLoadFinished() {
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /** The first screen on a fresh start; the subclass shows its root screen after it. */
    protected void showInitialScreen() {
    }

    public void showRootFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag).commit();
    }

    public void openFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    /** Opens the screen registered under the point's action type; an unknown type opens nothing. */
    public void openMenuPoint(MenuPoint menuPoint, boolean closeDrawer) {
        BaseApplication application = BaseApplication.getInstance();
        MenuItem2 item = application == null ? null : application.getMenuItem(menuPoint.getActionType());
        if (item != null) {
            Fragment screen = item.create();
            if (screen instanceof ch.edge5.nativeMenuBase.base.BaseFragment) {
                ((ch.edge5.nativeMenuBase.base.BaseFragment) screen).setTitle(menuPoint.getName());
            }
            showFragment(screen, menuPoint.getId());
        }
        if (closeDrawer && drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    public void resetMenu() {
    }

    public void refreshMenu() {
    }

    /** A drawer menu action was taken: the drawer closes. */
    public void handleMenuAction() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    public void logEvent(String name, String description, boolean important) {
        Log.i("MenuBaseActivity", name + ": " + description + (important ? " (important)" : ""));
    }
}
