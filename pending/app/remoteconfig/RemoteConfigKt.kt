/*
 * Exposes the Firebase Remote Config singleton and a builder block that configures a k_2.b_2 and
 * returns its c() result.
 */
package app.remoteconfig

import com.google.firebase.Firebase
import U7.k_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun Firebase.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

inline fun remoteConfigSettings(init: k_2.b_2.() -> Unit): k_2 {
    val builder = k_2.b_2()
    builder.init()
    return builder.c()
}
