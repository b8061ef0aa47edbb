// Stand-in for com.wellenix.ides.ImageQualityCheckState of the ID-scan SDK (not in the tree, not
// served). ImageQualityCheck parcels the state by ordinal, so the order of the constants is fixed.
package com.wellenix.ides

enum class ImageQualityCheckState {
    /** The check was not run or gave no answer. */
    Undefined,
    Good,
    Bad
}
