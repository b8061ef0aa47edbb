package boardingpass

import intents.IntentFactory
import logging.Logger2
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.staticpages.BasePageConfig
import java.io.File

class RenneLioShareLauncher(
  private val webviewConfig: BasePageConfig,
  private val activity: Context,
  private val renneLioShareIntentCreator: RenneLioShareIntentCreator
) {

  private val context: Context
    get() = activity

  fun share(file: File) {
    val intent = renneLioShareIntentCreator.createShareIntent(context, file)

    // If no app handles the rennelio intent, the user is sent to the configured Play search URL
    // instead.
    if (intent != null && IntentFactory.isResolvable(context, intent)) {
      context.startActivity(intent)
    } else {
      Logger2.log("No proper rennelio application found " + intent)

      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webviewConfig.googlePlaySearchUrl)))
    }
  }
}
