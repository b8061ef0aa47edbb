/*
 * Fragment toast shortcuts delegating to the host activity; throw when detached.
 */
package androidext

import androidx.fragment.app.Fragment

fun Fragment.makeShortToastRes(id:Int) = requireActivity().makeShortToastRes(id)
fun Fragment.makeShortToast(text:CharSequence) = requireActivity().makeShortToast(text)
