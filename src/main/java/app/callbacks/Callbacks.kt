package app.callbacks

/**
 * Most handlers default to no-ops and can be called unset; onQueryChange starts null and must be
 * null-checked.
 */
class Callbacks {
    var onRetry = { }
    var onDismiss = { }
    var onConfirm = { }
    var onCancel = { }

    var onTitleChange: (String) -> Unit = { _ -> }
    var onSubtitleChange: (String) -> Unit = { _ -> }

    var onQueryChange: ((String) -> Unit)? = null
    var onHintChange: (String) -> Unit = { _ -> }
    var onCheckedChange: (Boolean) -> Unit = { _ -> }

    var onEnabledChange: ((Boolean) -> Unit)? = { _ -> }
    var onRefresh = { }

    var onNext = { }
    var onPrevious = { }
}
