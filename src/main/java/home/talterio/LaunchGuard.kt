package home.talterio

import kotlinx.coroutines.Job

/** A fetch may start when the previous one (if any) is no longer running. */
internal fun canLaunch(previous: Job?): Boolean = previous?.isActive != true
