// Stand-in for the Kotlin extension of Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links-ktx,
// not served here; the served firebase-dynamic-links 18.0.0 has no ktx package): Firebase.dynamicLinks.
@file:JvmName("DynamicLinksKt")

package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
