/*
 * Exposes the shared FirebasePerformance instance as an extension on Firebase.
 */
package firebase.perf.ext

import com.google.firebase.Firebase

fun Firebase.getPerformance(): FirebasePerformance {
    return FirebasePerformance.getInstance()
}
