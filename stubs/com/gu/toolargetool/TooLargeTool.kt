// Stand-in for TooLargeTool (com.gu.android:toolargetool, not served): in debug builds it logs the
// size of the state that activities and fragments save. This stand-in registers for the activity
// callbacks and logs the size of each saved-state bundle, measured by parcelling it.
package com.gu.toolargetool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.util.Log

object TooLargeTool {

    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    @JvmStatic
    val isLogging: Boolean get() = callbacks != null

    @JvmStatic
    fun startLogging(application: Application) {
        if (callbacks != null) return
        val c = object : Application.ActivityLifecycleCallbacks {
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.d("TooLargeTool", "${activity.javaClass.simpleName} saved ${sizeOf(outState)} bytes")
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(c)
        callbacks = c
    }

    @JvmStatic
    fun sizeOf(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }
}
