package feedbackform

/** The base of the after-flight feedback form: the help page's Hilt-style base (injected in onAttach). */
abstract class BaseFragment : helpui.BaseFragment()
