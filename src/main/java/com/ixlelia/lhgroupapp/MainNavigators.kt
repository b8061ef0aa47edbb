package com.ixlelia.lhgroupapp

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import appnavigation.MainNavigator
import appnavigation.TabNavigator

/** The navigator of the root graph's tabs and first screens, on the nav host of activity_main. */
fun FragmentActivity.tabNavigator(): TabNavigator =
    TabNavigator(findNavController(R.id.nav_host_fragment))

/** The app-level navigator of the activity (booking, services, what's new, outside pages). */
fun FragmentActivity.mainNavigator(): MainNavigator =
    MainNavigator(this, findNavController(R.id.nav_host_fragment))
