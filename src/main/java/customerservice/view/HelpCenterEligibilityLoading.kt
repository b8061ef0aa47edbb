/*
 * Shows a full-screen loading animation whose content description cycles through three eligibility
 * messages, changing every five seconds while the composable stays on screen.
 */
package customerservice.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.lottie.FullScreenLoadingAnimation
import app.res.R
import kotlinx.coroutines.time.delay
import java.time.Duration

@Composable
fun HelpCenterEligibilityLoading() {
    // rememberSaveable keeps the index across recreation, so the rotation picks up at the same
    // message, though the effect runs its first five-second wait again.
    var loadingAnimationContainerIndex by rememberSaveable { mutableIntStateOf(0) }
    val loadingAnimationContainers = listOf(
        R.string.help_center_loading_animation_eligibility,
        R.string.help_center_loading_animation_flying,
        R.string.help_center_loading_animation_landing
    )
    // Because the key is Unit, the loop starts once each time this enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        delay(Duration.ofSeconds(5)) // Start rotating after first 5 seconds
        while (true) {
            // The modulo wraps the index through 0, 1, 2, 0 for three entries, so it always stays
            // a valid list position.
            loadingAnimationContainerIndex = (loadingAnimationContainerIndex + 1) % loadingAnimationContainers.size
            delay(Duration.ofSeconds(5)) // Swap to next after every 5 seconds
        }
    }
    FullScreenLoadingAnimation(
        contentDescription = stringResource(loadingAnimationContainers[loadingAnimationContainerIndex]),
    )
}
