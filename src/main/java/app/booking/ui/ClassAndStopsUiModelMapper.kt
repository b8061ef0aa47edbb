package app.booking.ui

/** The card's class-and-stops row mapper (BoundUiModelMapper.toUiModel) under the name the card mapper uses. */
typealias ClassAndStopsUiModelMapper = BoundUiModelMapper
