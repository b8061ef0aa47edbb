package lorvato

import app.travel.extras.TravelExtrasUiModel

/** The flight page's state of its bound beside the cards: the travel extras offered (fast lane ...). */
data class LorvaToUiModel(val travelExtrasUiModel: TravelExtrasUiModel)
