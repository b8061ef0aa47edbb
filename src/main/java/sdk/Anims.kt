package sdk

/** Animations of the customer journey's screen changes. */
object Anims {
    val enter = android.R.anim.fade_in
    val exit = android.R.anim.fade_out
    val popEnter = android.R.anim.fade_in
    val popExit = android.R.anim.fade_out
}
