// Stand-in for activity.LifecycleActivity of the ID-scan SDK (not in the tree, not served): the
// SDK's base of its lifecycle-aware activities, here the framework's FragmentActivity (the app's
// LocalizedActivity, which idscan.IdScanner binds the event service to, is one).
package activity

typealias LifecycleActivity = androidx.fragment.app.FragmentActivity
