// Stand-in for activity.LifecycleActivity of the ID-scan SDK (not in the tree, not served): the
// SDK's base of its lifecycle-aware activities. The app's scanner activities (app.scanner.
// LocalizedActivity, a FragmentActivity) are handed to it, so it names the framework's FragmentActivity.
package activity

typealias LifecycleActivity = androidx.fragment.app.FragmentActivity
