/*
 * Wraps a throwable in a globally reported error with the fixed message "Bot detected!".
 */
package com.ixlelia.lhgroupapp.core.weltevel

import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

class BotDetectedError(throwable: Throwable) :
    GloballyReportedError(message = "Bot detected!", throwable = throwable)
