/*
 * Info overlay host that also exposes a ContentOverlayBinding as its session state.
 */
package app.navigation4

import content.ContentOverlayBinding
import app.infooverlay.InfoOverlayHost

interface WebHost : InfoOverlayHost {
    val sessionState: ContentOverlayBinding
}
