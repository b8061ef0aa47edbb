package render

import viewmodel.BaseViewModel

/** The screen back in its default state: not loading. */
fun BaseViewModel.renderDefaultState() = setLoading(false)
