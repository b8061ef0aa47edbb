package passenger

/** The leg list's names for the editable-property click id and kind of the passenger rows. */
typealias PassengerEditablePropertyClickId = propertymodel.EditablePropertyClickId
typealias EditablePropertyClickType = propertymodel.EditablePropertyClickType
