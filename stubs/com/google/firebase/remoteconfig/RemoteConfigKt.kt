// Stand-in for Firebase Remote Config's Kotlin entry points (com.google.firebase:firebase-config, not served
// here): Firebase.remoteConfig and the remoteConfigSettings { } builder.
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
