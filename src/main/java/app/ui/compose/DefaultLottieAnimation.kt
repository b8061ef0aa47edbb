/*
 * Draws the default raw-resource Lottie animation, looping forever and centered in a column. The
 * object gives callers a second name for the same top-level composable.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.res.SegmentKind

@Composable
fun lottieAnimation(modifier: Modifier = Modifier.fillMaxWidth()) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads from the raw resource and is remembered across recompositions;
        // until it is ready the delegated value is null and nothing animates.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(SegmentKind.defaultAnimation),
        )

        LottieAnimation(composition, iterations = LottieConstants.IterateForever)
    }
}

/**
 * The default loading animation under the name callers use: DefaultLottieAnimation(modifier) or
 * DefaultLottieAnimation.lottieAnimation(modifier); both draw [lottieAnimation].
 */
object DefaultLottieAnimation {

    @Composable
    operator fun invoke(modifier: Modifier = Modifier.fillMaxWidth()) = lottieAnimation(modifier)

    /**
     * The package-qualified call is required: inside the object the bare name resolves to this
     * member and would call itself forever.
     */
    @Composable
    fun lottieAnimation(modifier: Modifier = Modifier.fillMaxWidth()) =
        app.ui.compose.lottieAnimation(modifier)
}
