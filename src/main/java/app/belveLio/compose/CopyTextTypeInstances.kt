package app.belveLio.compose

import ui.compose.text.FallbackCopyTextType
import ui.compose.text.LargeCopyTextType
import ui.compose.text.MediumCopyTextType
import ui.compose.text.SmallCopyTextType

/** The copy-text kinds (objects) under the `.instance` form the baggage details views use. */
internal val FallbackCopyTextType.instance: FallbackCopyTextType get() = this
internal val LargeCopyTextType.instance: LargeCopyTextType get() = this
internal val MediumCopyTextType.instance: MediumCopyTextType get() = this
internal val SmallCopyTextType.instance: SmallCopyTextType get() = this
