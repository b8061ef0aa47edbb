package app.callbacks

/**
 * Every handler defaults to a no-op and can be called unset.
 */
class Callbacks {
    var onRetry = { }
    var onDismiss = { }
    var onConfirm = { }
    var onCancel = { }

    var onTitleChange: (String) -> Unit = { _ -> }
    var onSubtitleChange: (String) -> Unit = { _ -> }

    var onQueryChange: (String) -> Unit = { _ -> }
    var onHintChange: (String) -> Unit = { _ -> }
    var onCheckedChange: (Boolean) -> Unit = { _ -> }

    var onEnabledChange: ((Boolean) -> Unit)? = { _ -> }
    var onRefresh = { }

    var onNext = { }
    var onPrevious = { }

    /* The trip lists' card and header handlers; ids are bound ids, a skeleton card's is its PNR. */
    var onCardClick: (String) -> Unit = { _ -> }
    var onCardLongClick: (String) -> Unit = { _ -> }
    var onCardBoundLongClick: (String) -> Unit = { _ -> }
    var onSkeletonCardLongClick: (String) -> Unit = { _ -> }
    var onUpcomingFlightsHeaderClick: (Boolean) -> Unit = { _ -> }
    var onRecentFlightsHeaderClick: (Boolean) -> Unit = { _ -> }
    var onAdvertisingOfferClick = { }

    /**
     * An upcoming flight card's click and its two actions; unless set, they go to the card handlers
     * above (click -> onCardClick, primary -> onCardLongClick, secondary -> onCardBoundLongClick).
     */
    var onFlightCardClick: (String) -> Unit = { onCardClick(it) }
    var onFlightCardPrimaryAction: (String) -> Unit = { onCardLongClick(it) }
    var onFlightCardSecondaryAction: (String) -> Unit = { onCardBoundLongClick(it) }
}
