package views

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The activity's content view: the root view set with setContentView, or null before it has one. */
fun contentView(activity: Activity): View? =
    activity.findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)
