package fragments

import androidx.fragment.app.Fragment

/** True while the fragment is added to a live activity and is not being removed or detached. */
val Fragment.isFragmentAttached: Boolean
    get() = isAdded && activity != null && !isRemoving && !isDetached
