/*
 * Decides how a passenger section looks from its model and the item's expanded state, and pushes
 * the result into the item through its setters.
 */
package passenger2

import app.res.ColorResources
import app.res.TextStyleRes

class PassengerSectionPresenter(
    private val uiComponent: PassengerSectionItemUiComponent
) {

    fun bind(uiModel: PassengerSectionUiModel) {
        uiComponent.apply {
            setPrimaryText(text = "${uiModel.firstName} ${uiModel.lastName}")
            setChevronRotation(rotation = 180f)
            updateSeat(uiModel.seat, uiModel.hasSeat)
            updateBackground(uiModel)
            updateTextStyle()
            updateExpansion()
            addLayoutListener()
        }
    }

    private fun PassengerSectionItemUiComponent.updateExpansion() {
        setIconTint(
            colorRes = if (isExpanded) {
                ColorResources.colorChevronExpanded
            } else {
                ColorResources.colorChevronCollapsed
            }
        )
    }

    private fun PassengerSectionItemUiComponent.updateBackground(uiModel: PassengerSectionUiModel) {
        // Branch order matters: a single collapsed passenger gets SINGLE before isFirstPassenger
        // is checked, while an expanded single passenger falls through to FIRST. With three
        // passengers, index 2 gets LAST when collapsed and MIDDLE when expanded.
        when {
            uiModel.isSinglePassenger && !isExpanded -> applySingleBackground()
            uiModel.isFirstPassenger -> applyFirstBackground()
            uiModel.isLastPassenger && !isExpanded -> applyLastBackground()
            else -> applyMiddleBackground()
        }
    }

    private fun PassengerSectionItemUiComponent.updateSeat(seat: String?, isSeatAvailable: Boolean) {
        // A missing seat always hides the text; otherwise expanded rows get showSeat and collapsed
        // rows get their seat through setSeat.
        when {
            !isSeatAvailable -> hideSeat()
            isExpanded -> showSeat()
            else -> setSeat(seat)
        }
    }

    private fun PassengerSectionItemUiComponent.updateTextStyle() {
        setTextStyle(
            textStyle = if (isExpanded) {
                TextStyleRes.textStyleExpanded
            } else {
                TextStyleRes.textStyleCollapsed
            }
        )
    }

    /**
     * Called from onCollapse; it matches the collapsed branch of updateSeat but does nothing when
     * there is no seat.
     */
    fun updateSeatIfAvailable(seat: String?, isSeatAvailable: Boolean) {
        if (isSeatAvailable) {
            uiComponent.setSeat(seat)
        }
    }

    /**
     * Called from onExpand; it matches the expanded branch of updateSeat and skips seatless
     * models.
     */
    fun updateSeatVisibility(isSeatAvailable: Boolean) {
        if (isSeatAvailable) {
            uiComponent.showSeat()
        }
    }
}
