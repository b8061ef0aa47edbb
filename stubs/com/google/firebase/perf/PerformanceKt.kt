// Stand-in for Firebase Performance Monitoring's Kotlin entry point (com.google.firebase:firebase-perf, not
// served here): Firebase.performance.
@file:JvmName("PerformanceKt")

package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
