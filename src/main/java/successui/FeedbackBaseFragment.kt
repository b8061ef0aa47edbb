package successui

/** The base of the feedback result screen: the help page's Hilt-style base (injected in onAttach). */
abstract class FeedbackBaseFragment : helpui.BaseFragment()
