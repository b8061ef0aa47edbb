/*
 * Checks the app's start under Robolectric: the Application class, the launcher activity named by
 * the manifest, and what MainActivity shows once it is set up. The first test starts MainActivity
 * from the package's launch intent, then reads the texts of the fragment in the content frame and
 * of the drawer header. The second test recreates the activity and looks up the onboarding dialog
 * again. Both tests idle the main looper after each setup or recreate, before any fragment is
 * looked up.
 */
package ch.edge5.nativemenu.swiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import ch.edge5.nativeMenuBase.dialog.OnboardingDialog;
import ch.edge5.nativemenu.swiss.ui.activities.MainActivity;
import ch.edge5.nativemenu.swiss.ui.fragment.HomeScreen;

import com.yoc.swiss.swiss.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The second program's start: its Application and launcher activity from its manifest, its main screen. */
@RunWith(RobolectricTestRunner.class)
public class SwissStartTest {

    @Test
    public void startShowsTheMainScreenAndTheOnboarding() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SwissApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.yoc.swiss.swiss");
        // If the manifest has no launcher activity for this package, launch is null and this line
        // fails with a NullPointerException rather than an assertion message.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The message shows the fragment actually found, or "null" if the frame is empty.
        assertTrue(String.valueOf(screen), screen instanceof HomeScreen);
        List<String> texts = Screens.texts(screen.getView());
        System.out.println("main screen: " + texts);
        // The comparison is exact and ordered, so any added, missing or reordered text on the home
        // screen fails here.
        assertEquals(List.of("Home", "Welcome on board"), texts);

        // a first start shows the onboarding, and the drawer's header shows the logged-out profile
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("onboard") instanceof OnboardingDialog);
        assertTrue(Screens.texts(activity.findViewById(R.id.drawer_header_bar)).contains("Login"));
    }

    @Test
    public void theOnboardingIsRestoredWhenTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog must be found again by its tag after recreate, which checks that the fragment
        // manager restored it from saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("onboard") instanceof OnboardingDialog);
    }
}
