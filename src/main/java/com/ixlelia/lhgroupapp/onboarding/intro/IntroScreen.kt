package com.ixlelia.lhgroupapp.onboarding.intro

import app.analytics.AnalyticsTracker
import app.analytics.AppScreen

/** The onboarding intro as analytics tracks it. */
data object OnboardingIntro : AppScreen("OnboardingIntro")

fun AnalyticsTracker.trackIntroScreen() = trackScreen(OnboardingIntro)
