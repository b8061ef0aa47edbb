package app.flavor4

/** The extra services section's items are this flavor's menu items (FlavorMenuItems). */
typealias ExtraServicesMenuItems = FlavorMenuItems
