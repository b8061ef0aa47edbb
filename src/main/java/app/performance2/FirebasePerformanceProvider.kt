/*
 * Gives static access to the Firebase Performance instance, which @JvmStatic makes callable from
 * Java as FirebasePerformanceProvider.getPerformance().
 */
package app.performance2

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.performance

abstract class FirebasePerformanceProvider {
    companion object {
        @JvmStatic
        fun getPerformance(): FirebasePerformance {
            return Firebase.performance
        }
    }
}
