package com.ixlelia.lhgroupapp.foundation.error

/**
 * The error of ambWithAnrTimeout: the operation had not finished within the ANR timeout.
 */
class ANRExpectedException : RuntimeException("Operation did not finish before the ANR timeout")
