package app.capture

import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.idfb.liveness.models.ResultEvent

/** The code the ID-verification backend uses for a liveness action. */
internal fun ActionType.apiValue(): Int = value

/** The code the ID-verification backend uses for the result of a liveness action. */
internal fun ResultEvent.apiValue(): Int = value
