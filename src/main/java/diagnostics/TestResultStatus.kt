/*
 * Test outcomes, each pairing an integer code with a localized string id. Codes skip 2, so from
 * Interrupted onward the value differs from the ordinal (Interrupted: ordinal 2, value 3).
 */
package diagnostics

import liveness.support.LocalizedStrings

enum class TestResultStatus(
    val value: Int,
    private val localizedName: Int
) {
    Failed(0, LocalizedStrings.failed),
    Passed(1, LocalizedStrings.passed),
    Interrupted(3, LocalizedStrings.interrupted),
    Undefined(4, LocalizedStrings.undefined);

    companion object
}
