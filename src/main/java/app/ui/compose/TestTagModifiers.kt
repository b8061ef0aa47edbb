package app.ui.compose

import androidx.annotation.IdRes
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Sets the test tag from the entry name of the specified [resId] resource.
 */
fun testTagResId(
    modifier: Modifier,
    @IdRes resId: Int,
) = modifier.composed {
    // composed is needed to read LocalContext. getResourceEntryName throws if resId is not an
    // existing resource id.
    LocalContext.current.resources.getResourceEntryName(resId).let { name ->
        applyTestTag(name)
    }
}

/**
 * Extension form of [testTagResId], as most screens call it.
 */
@JvmName("testTagResIdOf")
fun Modifier.testTagResId(@IdRes resId: Int): Modifier = testTagResId(this, resId)

/**
 * Sets the test tag and exposes test tags as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.applyTestTag(tag: String): Modifier =
    semantics {
        // Lets UI tests outside Compose find the tag as a resource id.
        testTagsAsResourceId = true
    }.testTag(tag)
