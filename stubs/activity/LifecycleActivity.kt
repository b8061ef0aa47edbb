// Stand-in for activity.LifecycleActivity of the ID-scan SDK (not in the tree, not served): the
// SDK's base of its lifecycle-aware activities, here the framework's AppCompatActivity.
package activity

import androidx.appcompat.app.AppCompatActivity

open class LifecycleActivity : AppCompatActivity()
