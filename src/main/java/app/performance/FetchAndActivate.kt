/*
 * Singleton TraceName tagging the remote config fetch-and-activate trace.
 */
package app.performance

data object FetchAndActivate : TraceName("FirebaseRemoteConfig_initWithFirebase_fetchAndActivate")
