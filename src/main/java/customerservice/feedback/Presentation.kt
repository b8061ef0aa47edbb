package customerservice.feedback

import app.banner.BannerUiModel

/**
 * View presentation. A section can be presented as a [Dialog],
 * [Inline] section or used to show a [Success] message.
 */
sealed class Presentation {
	data object Dialog : Presentation()

	data object Inline : Presentation()

	/**
	 * Only Success carries data: the banner model to show.
	 */
	data class Success(val uiModel: BannerUiModel) : Presentation()
}
