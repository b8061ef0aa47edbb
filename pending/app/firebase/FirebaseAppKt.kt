/*
 * Exposes the app-wide FirebaseApp instance as a FirebaseEntryPoint extension.
 */
package app.firebase

import app.firebase.FirebaseApp

fun FirebaseEntryPoint.getFirebaseInstance(): FirebaseApp {
    return FirebaseApp.getInstance()
}
