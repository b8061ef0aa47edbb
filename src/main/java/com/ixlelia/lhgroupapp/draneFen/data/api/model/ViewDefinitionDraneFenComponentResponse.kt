package com.ixlelia.lhgroupapp.draneFen.data.api.model

/**
 * A server-driven page as the backend describes it: its title, the ui state the app sends back as
 * the uistate header, and its components (untyped, as the other composites hold them).
 */
// Guess: the fields are the page container's (app.valrerex.MideNexContainer).
data class ViewDefinitionDraneFenComponentResponse(
    val items: List<Any>,
    val title: String? = null,
    val uiState: String? = null
)
