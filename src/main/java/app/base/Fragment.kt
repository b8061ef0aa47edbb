package app.base

import app.fragment.BaseFragment

/**
 * The screen base that the Hilt-style generated fragment bases (app.booking.di.ComponentBaseFragment)
 * extend: a BaseFragment, so the screen is a BaseView with its layout, screen state and injected
 * view-model factory and configs.
 */
abstract class Fragment : BaseFragment()
