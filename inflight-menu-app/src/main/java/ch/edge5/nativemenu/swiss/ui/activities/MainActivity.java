/*
 * Hosts the app's main screen: a navigation drawer with a left-hand menu list, a home fragment,
 * and login, settings and profile screens that are swapped in as fragments. Broadcast receivers
 * are registered in onResume and unregistered in onPause, so they react only while the activity is
 * in the foreground. They handle session expiry, login-state changes, closed-user-group sign-on
 * and sign-off, booking fetches, push intents and finished downloads. The shared AppInitializer
 * singleton holds the login and onboarding state that decides which screens, drawer header and
 * onboarding pages appear. Menu points come from the local database and from the base class's menu
 * loader, and are always shown at the "left" position.
 */
package ch.edge5.nativemenu.swiss.ui.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import ch.edge5.nativeMenuBase.activity.MenuBaseActivity;
import ch.edge5.nativeMenuBase.dialog.ClassRegistry;
import ch.edge5.nativeMenuBase.dialog.MenuListDisplay;
import ch.edge5.nativeMenuBase.dialog.MessageNotifier;
import ch.edge5.nativeMenuBase.dialog.OnboardingDialog;
import ch.edge5.nativeMenuBase.data.model.IHasAction;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativeMenuBase.data.model.Message;
import ch.edge5.nativeMenuBase.data.DatabaseHelper2;
import ch.edge5.nativeMenuBase.fragment.ComponentLocator;
import ch.edge5.nativeMenuBase.fragment.IntroScreen;
import ch.edge5.nativeMenuBase.fragment.ServiceComponent;
import ch.edge5.nativeMenuBase.loader.listener.MenuListener;
import ch.edge5.nativeMenuBase.loader.listener.MenuLoadTask;
import ch.edge5.nativeMenuBase.loader.listener.MessageListener;
import ch.edge5.nativeMenuBase.menu.MenuController;
import ch.edge5.nativeMenuBase.util.BackgroundExecutor;
import ch.edge5.nativeMenuBase.widget.NavigationDrawerView;
import ch.edge5.nativemenu.swiss.app.AppInitializer;
import ch.edge5.nativemenu.swiss.io.booking.BookingDataLoader;
import ch.edge5.nativemenu.swiss.io.network.NetworkSync;
import ch.edge5.nativemenu.swiss.io.network.model.NetworkResult;
import ch.edge5.nativemenu.swiss.navigation.NavigationController;
import ch.edge5.nativemenu.swiss.ui.menu.DrawerMenuController;
import ch.edge5.nativemenu.swiss.ui.fragment.HomeScreen;
import ch.edge5.nativemenu.swiss.ui.fragment.LoginDetailScreen;
import ch.edge5.nativemenu.swiss.ui.fragment.LoginScreen;
import ch.edge5.nativemenu.swiss.ui.fragment.SettingsScreen;
import ch.edge5.nativemenu.swiss.ui.fragment.ProfileType;

import com.j256.ormlite.dao.Dao;
import com.yoc.swiss.swiss.R;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity
  extends MenuBaseActivity
  implements MenuListener, MessageListener
{
  /**
   * Set through setHomeScreen and cleared by clearHomeScreen; while null, breaking-news messages
   * are dropped.
   */
  private HomeScreen homeScreen;
  /**
   * A new instance is created on every onResume, so onPause always unregisters the instance
   * registered by the matching onResume.
   */
  private MainActivity.PushIntentReceiver pushReceiver;
  /**
   * Swaps in a fresh HomeScreen fragment with no tag whenever a local "ShowHomeScreen" broadcast
   * arrives.
   */
  final BroadcastReceiver showHomeReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      MainActivity.this.showFragment(ComponentLocator.create(HomeScreen.class, (IHasAction) null), null);
    }
    
  };

  public void setHomeScreen(HomeScreen homeScreen) {
	this.homeScreen = homeScreen;
}

/**
 * Opens a finished download of one specific media type in a viewer app; for every other download
 * from this package it shows a toast.
 */
final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      Log.v("acme", "t0=" + intent);
      // Broadcasts whose package is not this app are ignored entirely, with no viewer and no
      // toast.
      if ((intent != null) && (MainActivity.this.getPackageName().equals(intent.getPackage())))
      {
        DownloadManager.Query query = new DownloadManager.Query();
        // With no download id extra, the query filters on id 0.
        query.setFilterById(new long[] { intent.getLongExtra("extra_download_id", 0L) });
        DownloadManager downloadManager = (DownloadManager)MainActivity.this.getSystemService("download");
        if (downloadManager != null)
        {
          Cursor cursor = downloadManager.query(query);
          try {
          // moveToFirst runs before the column reads, so an empty cursor fails here instead of
          // throwing; the status must equal 8 to continue.
          if ((cursor != null) && cursor.moveToFirst() && (cursor.getCount() > 0)
              && (cursor.getInt(cursor.getColumnIndex("status")) == 8))
          {
            String mediaType = cursor.getString(cursor.getColumnIndex("media_type"));
            if ("application/vnd.apple.rennelio".equals(mediaType))
            {
              // The stored local URI is turned into a File and then into a FileProvider content
              // URI, so the viewer app receives a content URI rather than a file path.
              Uri fileUri = Uri.parse(cursor.getString(cursor.getColumnIndex("local_uri")));
              File file = new File(fileUri.getPath());
              Uri contentUri = FileProvider.getUriForFile(MainActivity.this, "com.yoc.swiss.swiss.provider", file);
              Intent viewIntent = new Intent("android.intent.action.VIEW");
              viewIntent.setDataAndType(contentUri, mediaType);
              viewIntent.setFlags(268435456);
              viewIntent.setFlags(1);
              // The viewer starts only if some installed activity can handle the intent; otherwise
              // the code falls through to the toast.
              if (viewIntent.resolveActivity(context.getPackageManager()) != null) {
                MainActivity.this.startActivity(viewIntent);
                // Returning here still runs the finally block, so the cursor is closed, and the
                // toast is skipped.
                return;
              }
            }
          }
          } finally {
            // The cursor is closed on every path, including exceptions thrown while reading
            // columns.
            if (cursor != null) {
              cursor.close();
            }
          }
        }
        Toast.makeText(MainActivity.this.getApplicationContext(), R.string.download_complete, 1).show();
        return;
      }
    }
  };
  
  /**
   * Rebuilds the drawer header when a local "UpdateLoggedInView" broadcast arrives, so the name
   * and icon follow login changes.
   */
  private final BroadcastReceiver updateLoggedInReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      MainActivity.this.setupDrawerHeader();
    }
  };
  
  /**
   * Both closed-user-group receivers show the same untitled MenuListDisplay dialog and differ only
   * in the message string.
   */
  private final BroadcastReceiver cugSignOnReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      ClassRegistry.newInstance(MenuListDisplay.class, MainActivity.this).setTitle("").setMessage(MainActivity.this.getResources().getString(R.string.cug_sign_on)).show();
    }
  };
  
  private final BroadcastReceiver cugSignOffReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      ClassRegistry.newInstance(MenuListDisplay.class, MainActivity.this).setTitle("").setMessage(MainActivity.this.getResources().getString(R.string.cug_sign_off)).show();
    }
  };
  
  /**
   * Receives the global "FetchBookingDataSuccessful" broadcast and reloads booking data off the
   * main thread through BackgroundExecutor.
   */
  private final BroadcastReceiver fetchBookingReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      BackgroundExecutor.getInstance().execute(() -> {
    	  loadBooking();
    	});
    }
    
    private void loadBooking() {
		MainActivity.this.loadBookingData();
	}
  };
  /**
   * Logs the user out, reopens the login detail screen for the same kind of login, and explains
   * the expiry in a dialog.
   */
  private final BroadcastReceiver sessionExpiredReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      MainActivity.this.logEvent("session_expired", "Session expired", true);
      // The profile type is read before logout(true) runs, so it reflects the login in use at
      // expiry. PNR wins over profile id, which wins over the miles id; for example, a user with
      // both a PNR and a profile id gets PNR.
      ProfileType profileType = ProfileType.UNKNOWN;
      if (!TextUtils.isEmpty(AppInitializer.getInstance().getPnr())) {
        profileType = ProfileType.PNR;
      } else if (!TextUtils.isEmpty(AppInitializer.getInstance().getProfileId())) {
        profileType = ProfileType.PROFILE;
      } else if (!TextUtils.isEmpty(AppInitializer.getInstance().getMilesAndMoreId())) {
        profileType = ProfileType.MILESANDMORE;
      }
      new NetworkSync(context).logout(true);
      MainActivity.this.showLoggedOutProfile();
      ServiceComponent serviceComponent = ComponentLocator.create(LoginDetailScreen.class, (IHasAction) null);
      // If no LoginDetailScreen can be created, no screen is shown but the expiry dialog still
      // appears.
      if ((serviceComponent != null) && ((serviceComponent instanceof LoginDetailScreen)))
      {
        LoginDetailScreen loginDetailScreen = (LoginDetailScreen)serviceComponent;
        switch (profileType)
        {
        case PROFILE:
          loginDetailScreen.setProfileType(ProfileType.PROFILE);
          loginDetailScreen.setTitle(MainActivity.this.getString(R.string.swiss_profile));
          break;
        case MILESANDMORE:
          loginDetailScreen.setProfileType(ProfileType.MILESANDMORE);
          loginDetailScreen.setTitle(MainActivity.this.getString(R.string.miles_more_profile));
          break;
        case PNR:
          loginDetailScreen.setProfileType(ProfileType.PNR);
          loginDetailScreen.setTitle(MainActivity.this.getString(R.string.booking_nr));
          break;
        default:
          // With no known profile type, the method returns here, so neither the login screen nor
          // the expiry dialog is shown.
          return;
        }
        MainActivity.this.showFragment(loginDetailScreen, "loginDetail");
      }
      ClassRegistry.newInstance(MenuListDisplay.class, MainActivity.this).setTitle(MainActivity.this.getResources().getString(R.string.sessionexpired_title)).setMessage(MainActivity.this.getResources().getString(R.string.sessionexpired_description)).show();
    }
  };
  
  /**
   * Reloads the drawer menu whenever the "ch.edge5.nativemenu.swiss.pushIntent" broadcast is
   * received.
   */
  private class PushIntentReceiver extends BroadcastReceiver {
	  
	  @Override
	  public void onReceive(Context context, Intent intent) {
	    MainActivity.this.setupMenuListener();
	  }
  }
  
  /**
   * Selects tab index 2 through the NavigationController singleton.
   */
  public void showDefaultTab() {
	NavigationController.getInstance(this).selectTab(2, null);
  }

  public void clearHomeScreen() {
    this.homeScreen = null;
  }
  
  @Override
  public void setTitle(CharSequence title) {
    // A null title becomes an empty string before it reaches the base class.
    super.setTitle(title == null ? "" : title);
  }
  
  /**
   * Looks up a menu point by its string primary key. An unknown id does nothing, and a database
   * error is only printed to the stack trace.
   */
  public void openMenuPointById(String id)
  {
    MenuPoint menuPoint;
    try
    {
      menuPoint = (MenuPoint)DatabaseHelper2.getInstance().getDao(MenuPoint.class, String.class).queryForId(id);
      if (menuPoint != null) {
        openMenuPoint(menuPoint, true);
      }
    }
    catch (SQLException exception)
    {
      exception.printStackTrace();
    }
  }
  
  /**
   * Shows the given name on the drawer's login button and picks the icon by user type: "CUG" gets
   * the office icon, every other type the profile icon.
   */
  public void showUserName(String firstName, String lastName)
  {
    ImageView profileIcon = (ImageView)this.getDrawerLayout().findViewById(R.id.profile_icon);
    // The user type is derived from all three stored identifiers at once; the result must be
    // non-null because equals is called on it.
    String userType = AppInitializer.getInstance().getUserType(AppInitializer.getInstance().getProfileId(), AppInitializer.getInstance().getMilesAndMoreId(), AppInitializer.getInstance().getPnr());
    if (userType.equals("CUG")) {
      profileIcon.setImageResource(R.drawable.office);
    } else {
      profileIcon.setImageResource(R.drawable.profile);
    }
    // Null parts become empty strings but the separating space is always added; for example, first
    // name "A" and last name null give "A ".
    String userName = firstName == null ? "" : firstName;
    userName += " ";
    userName += lastName == null ? "" : lastName;
    ((Button)this.getDrawerLayout().findViewById(R.id.user_name_button)).setText(userName);
  }
  
  /**
   * Resets the drawer header to the logged-out look: the default profile icon and the login label.
   */
  public void showLoggedOutProfile()
  {
    ((ImageView)this.getDrawerLayout().findViewById(R.id.profile_icon)).setImageResource(R.drawable.profile);
    ((Button)this.getDrawerLayout().findViewById(R.id.user_name_button)).setText(R.string.login);
  }
  
  /**
   * Looks up the drawer and navigation views and hides the soft keyboard whenever the drawer
   * finishes opening or closing.
   */
  @Override
  protected void initDrawer()
  {
    this.drawerLayout = ((DrawerLayout)findViewById(R.id.drawer_layout));
    this.navigationDrawer = ((NavigationDrawerView)findViewById(R.id.navigation_drawer));
    this.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
    {
      @Override
      public void onDrawerSlide(View view, float slideOffset) {}
      
      @Override
      public void onDrawerOpened(View view)
      {
        // The keyboard is hidden using the drawer view's window token, so a text field focused
        // behind the drawer loses its keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager)MainActivity.this.getSystemService("input_method");
        if (inputMethodManager != null) {
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      
      @Override
      public void onDrawerClosed(View view)
      {
        InputMethodManager inputMethodManager = (InputMethodManager)MainActivity.this.getSystemService("input_method");
        if (inputMethodManager != null) {
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      
      @Override
      public void onDrawerStateChanged(int newState) {}
    });
  }
  
  /**
   * Undoes every registration made in onResume. The first three use the global registry and the
   * rest LocalBroadcastManager, matching how each was registered.
   */
  @Override
  protected void onPause()
  {
    super.onPause();
    unregisterReceiver(this.pushReceiver);
    unregisterReceiver(this.downloadCompleteReceiver);
    unregisterReceiver(this.fetchBookingReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.showHomeReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateLoggedInReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.cugSignOnReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.cugSignOffReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.sessionExpiredReceiver);
  }
  
  /**
   * Registers the receivers each time the activity comes to the foreground, then starts the
   * default tab and user-data sync on a background thread.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    IntentFilter inputFilter = new IntentFilter();
    inputFilter.addAction("ch.edge5.nativemenu.swiss.pushIntent");
    this.pushReceiver = new MainActivity.PushIntentReceiver();
    registerReceiver(this.pushReceiver, inputFilter);
    registerReceiver(this.downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    // Booking fetch results arrive as a global broadcast, unlike the other app events, which use
    // LocalBroadcastManager.
    registerReceiver(this.fetchBookingReceiver, new IntentFilter("FetchBookingDataSuccessful"));
    LocalBroadcastManager.getInstance(this).registerReceiver(this.showHomeReceiver, new IntentFilter("ShowHomeScreen"));
    LocalBroadcastManager.getInstance(this).registerReceiver(this.updateLoggedInReceiver, new IntentFilter("UpdateLoggedInView"));
    LocalBroadcastManager.getInstance(this).registerReceiver(this.cugSignOnReceiver, new IntentFilter("UpdateUserTypeToCUG"));
    LocalBroadcastManager.getInstance(this).registerReceiver(this.cugSignOffReceiver, new IntentFilter("UpdateUserTypeToRU"));
    LocalBroadcastManager.getInstance(this).registerReceiver(this.sessionExpiredReceiver, new IntentFilter("SessionExpired"));
    BackgroundExecutor.getInstance().execute(() -> {
        this.showStartupScreens();
      });
  }
  
  /**
   * Runs on BackgroundExecutor from onResume; it selects the default tab and then starts a
   * user-data sync if one is needed.
   */
  private void showStartupScreens()
  {
    this.showDefaultTab();
    this.syncUserData();
  }
  
  /**
   * Resets and refreshes the menu on the calling thread, then hands the list to the UI thread for
   * display.
   */
  @Override
  public void onMenuPointsLoaded(final List<MenuPoint> menuPoints)
  {
	this.resetMenu();
    this.refreshMenu();
    runOnUiThread(() -> {
    	this.displayMenuPointsOnUi(menuPoints);
    });
  }
  
  /**
   * Takes a raw List, as onMenuPointsLoaded passes it; like displayMenuPoints, it places the items
   * at "left".
   */
  private void displayMenuPointsOnUi(List menuPoint) {
	menuListDisplay.setMenuItems(menuPoint, "left");		
}

  private void displayMenuPoints(List<MenuPoint> menuPoints)
  {
    menuListDisplay.setMenuItems(menuPoints, "left");
  }
  
  /**
   * Only redisplays the changed points; unlike onMenuPointsLoaded, the menu is neither reset nor
   * refreshed.
   */
  @Override
  public void onMenuPointsChanged(final List<MenuPoint> menuPoints)
  {
    runOnUiThread(() -> {
      displayMenuPoints(menuPoints);
    });
  }
  
  @Override
  public void onMessagesLoaded(final List<Message> messages)
  {
    // Null or empty lists return at once, so no UI work is posted.
    if ((messages == null) || (messages.size() == 0)) {
      return;
    }
    runOnUiThread(() -> {
      showMessages(messages);
    });
  }
  
  /**
   * Sends messages of type "breakingNews" to the home screen and collects all others in one
   * MessageNotifier. That notifier is shown once, on the back stack, if at least one message was
   * added.
   */
  private void showMessages(List messages)
  {
    boolean multiMessageForPopup = false;
    MessageNotifier notifier = ClassRegistry.newInstance(MessageNotifier.class, this);
    Iterator iterator = messages.iterator();
    while (iterator.hasNext())
    {
      Message message = (Message)iterator.next();
      // Each message must have a non-null type, because equals is called on it directly.
      if (message.getType().equals("breakingNews"))
      {
        if (this.homeScreen != null) {
          this.homeScreen.showBreakingNews(message);
        }
      }
      else if (notifier != null)
      {
        notifier.addMessage(message);
        multiMessageForPopup = true;
      }
    }
    if (multiMessageForPopup)
    {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.addToBackStack(null);
      FragmentLauncher.show(notifier, this, transaction, "multi_message");
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    // The action bar home button opens the drawer instead of navigating up.
    case android.R.id.home: 
      getDrawerLayout().openDrawer(8388611);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  protected MenuController createMenuController()
  {
    // The drawer menu controller is built on navigationDrawer, which initDrawer assigns, and
    // routes menu actions to handleMenuAction.
    return new DrawerMenuController(this, this.navigationDrawer, () -> {
      this.handleMenuAction();
    });
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Every stored menu point is moved to "left" before the layout and base-class setup run.
    updateMenuPositions();
    setContentView(R.layout.activity_main);
    super.onCreate(savedInstanceState);
    setRequestedOrientation(1);
    // The initial screen is shown only on a fresh start, not when the activity is recreated from
    // saved state, but the HomeScreen root is installed in both cases.
    if (savedInstanceState == null) {
      showInitialScreen();
    }
    showRootFragment(ComponentLocator.create(HomeScreen.class, (IHasAction) null));
    setupDrawerHeader();
    if (!AppInitializer.getInstance().isOnboardingShown()) {
      showOnboarding();
    }
  }
  
  /**
   * Loads the menu through menuContainer. The wrapping listener only reacts to a finished load,
   * placing the points at "left" on the UI thread, and ignores the start, finish and change
   * events.
   */
  protected void setupMenuListener()
  {
    MenuLoadTask wrapper = new MenuLoadTask(new MenuListener()
    {
      @Override
      public void onLoadStarted() {}
      
      @Override
      public void onLoadFinished() {}
      
      @Override
      public void onMenuPointsLoaded(final List<MenuPoint> menuPoints)
      {
        runOnUiThread(() -> {
          displayLeftMenu(menuPoints);
        });
      }
      
      @Override
      public void onMenuPointsChanged(List<MenuPoint> menuPoints) {}
      
      private void displayLeftMenu(List<MenuPoint> menuPoints)
      {
        MainActivity.this.menuListDisplay.setMenuItems(menuPoints, "left");
      }
    }, this.menuContainer, this);
    this.menuContainer.loadMenu(wrapper);
  }
  
  /**
   * Rewrites menu_position to "left" for every MenuPoint row, one update per row. A SQLException
   * stops the loop and is only printed, so earlier rows stay updated.
   */
  protected void updateMenuPositions()
  {
    Dao<MenuPoint, String> dao = DatabaseHelper2.getInstance().getDao(MenuPoint.class, String.class);
    try
    {
      for (MenuPoint menuPoint : (List<MenuPoint>) dao.queryForAll())
      {
        menuPoint.setMenu_position("left");
        dao.update(menuPoint);
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }
  
  private void showOnboarding()
  {
    // The flag is checked again here, so calling this after onboarding was completed does nothing.
    if (AppInitializer.getInstance().isOnboardingShown()) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack(null);
    final OnboardingDialog onboarding = ClassRegistry.newInstance(OnboardingDialog.class, this);
    ArrayList introScreens = new ArrayList();
    // The first page's action goes forward to the login page for logged-out users and ends
    // onboarding for logged-in ones.
    introScreens.add(new IntroScreen(null, null, R.drawable.features_winglet, null, () -> {
      advanceOnboarding(onboarding);
    }, "intro_screen_1"));
    
    // The login page is built in every case but added only when logged out, matching the choice
    // made in advanceOnboarding.
    final IntroScreen loginIntroScreen = new IntroScreen(null, null, 0, null, () -> {
    	dismissOnboarding(onboarding);
    },"intro_screen_3");
    
    loginIntroScreen.setBackgroundColor("#a69ca6");
    // The login buttons are bound only once the page's view exists, because bindIntroButtons calls
    // getView on it.
    loginIntroScreen.setOnViewCreatedListener(() -> {
    	bindIntroButtons(loginIntroScreen, onboarding);
    });
    if (!AppInitializer.getInstance().isLoggedIn()) {
      introScreens.add(loginIntroScreen);
    }
    onboarding.setContents(introScreens);
    FragmentLauncher.show(onboarding, this, transaction, "onboard");
  }
  
  /**
   * Marks onboarding as shown only when it ends here. For a logged-out user the flag stays unset
   * until a later page dismisses the dialog.
   */
  private static void advanceOnboarding(OnboardingDialog onboarding) {
    if (!AppInitializer.getInstance().isLoggedIn()) {
      onboarding.goForward();
    } else {
      AppInitializer.getInstance().setOnboardingShown(Boolean.valueOf(true));
      onboarding.dismiss();
    }
  }
  
  private static void dismissOnboarding(final OnboardingDialog onboarding) {
    AppInitializer.getInstance().setOnboardingShown(Boolean.valueOf(true));
    onboarding.dismiss();
  }
  
  /**
   * Each of the three login buttons ends onboarding and opens the matching login detail screen.
   */
  private void bindIntroButtons(IntroScreen loginIntroScreen, final OnboardingDialog onboarding) {
    loginIntroScreen.getView().findViewById(R.id.swissProfileButton).setOnClickListener((View v) -> {
      onProfileButtonClicked(onboarding, v);
    });
    loginIntroScreen.getView().findViewById(R.id.eticketButton).setOnClickListener((View v) -> {
      onETicketButtonClicked(onboarding, v);
    });
    loginIntroScreen.getView().findViewById(R.id.milesAndMoreButton).setOnClickListener((View v) -> {
      onMilesAndMoreButtonClicked(onboarding, v);
    });
  }
  
  /**
   * Profile button: marks onboarding shown, dismisses it, and opens position 0, the Swiss profile
   * login.
   */
  private void onProfileButtonClicked(final OnboardingDialog onboarding, View view) {
    AppInitializer.getInstance().setOnboardingShown(Boolean.valueOf(true));
    onboarding.dismiss();
    openProfileDetail(0);
  }
  
  /**
   * E-ticket button: position 2, the booking-number login.
   */
  private void onETicketButtonClicked(final OnboardingDialog onboarding, View view) {
    AppInitializer.getInstance().setOnboardingShown(Boolean.valueOf(true));
    onboarding.dismiss();
    openProfileDetail(2);
  }
  
  /**
   * Miles & More button: position 1.
   */
  private void onMilesAndMoreButtonClicked(final OnboardingDialog onboarding, View view) {
    AppInitializer.getInstance().setOnboardingShown(Boolean.valueOf(true));
    onboarding.dismiss();
    openProfileDetail(1);
  }

  /**
   * Fills in the user name only when logged in; otherwise the header keeps its current text.
   */
  private void setupDrawerHeader()
  {
    final AppInitializer appInitializer = AppInitializer.getInstance();
    if (appInitializer.isLoggedIn())
    {
      showUserName(appInitializer.getFirstName(), appInitializer.getLastName());
    }
    ConstraintLayout drawerHeaderBar = (ConstraintLayout)getDrawerLayout().findViewById(R.id.drawer_header_bar);
    // The click handler checks the login state at click time, not when the header was set up.
    drawerHeaderBar.setOnClickListener((View v) -> {
      onDrawerHeaderClicked(appInitializer, v);
    });
  }
  
  /**
   * Opens settings for a logged-in user or the login screen otherwise, then closes the drawer.
   */
  private void onDrawerHeaderClicked(AppInitializer appInitializer, View view) {
    if (appInitializer.isLoggedIn()) {
      showFragment(ComponentLocator.create(SettingsScreen.class, (IHasAction) null), "settings");
    } else {
      showFragment(ComponentLocator.create(LoginScreen.class, (IHasAction) null), "login");
    }
    getDrawerLayout().closeDrawer(8388611);
  }
  
  /**
   * Runs on a background thread when called from fetchBookingReceiver. Booking data is loaded only
   * for a logged-in user, and the result goes to onNetworkResult.
   */
  private void loadBookingData()
  {
    if (AppInitializer.getInstance().isLoggedIn()) {
      new BookingDataLoader(this).load(true, MainActivity::onNetworkResult);
    }
  }
  
  /**
   * Starts a network sync only when a user is logged in and their data has not been loaded yet.
   */
  private void syncUserData()
  {
    if ((!AppInitializer.getInstance().isUserDataLoaded()) && (AppInitializer.getInstance().isLoggedIn())) {
      new NetworkSync(this).sync(true, true);
    }
  }
  
  /**
   * Maps a position to a login type: 0 is the Swiss profile, 1 is Miles & More, 2 is the booking
   * number. Any other value opens the screen without a profile type or title.
   */
  private void openProfileDetail(int position)
  {
    LoginDetailScreen loginDetailScreen = (LoginDetailScreen)ComponentLocator.create(LoginDetailScreen.class, (IHasAction) null);
    switch (position)
    {
    case 0:
      loginDetailScreen.setProfileType(ProfileType.PROFILE);
      loginDetailScreen.setTitle(getString(R.string.swiss_profile));
      break;
    case 1:
      loginDetailScreen.setProfileType(ProfileType.MILESANDMORE);
      loginDetailScreen.setTitle(getString(R.string.miles_more_profile));
      break;
    case 2:
      loginDetailScreen.setProfileType(ProfileType.PNR);
      loginDetailScreen.setTitle(getString(R.string.booking_nr));
    default:
        break;
    }
    openFragment(loginDetailScreen, "loginDetail");
  }
  
  /**
   * Receives the result of loadBookingData and does nothing with it.
   */
  private static void onNetworkResult(NetworkResult result) {}
}
