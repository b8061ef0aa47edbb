/*
 * Acts as an ActivityChecker that accepts only MainActivity instances, so shouldDispatch returns
 * false for every other Activity.
 */
package app.activity

import android.app.Activity
import app.lifecycle2.ActivityChecker
import com.ixlelia.lhgroupapp.MainActivity
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class MainActivityChecker @Inject constructor() : ActivityChecker {

    override fun shouldDispatch(activity: Activity): Boolean {
        return activity is MainActivity
    }

}
