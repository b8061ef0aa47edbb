package toolbar

/** The screens' collapsing-toolbar filler under the name the onboarding screens inject it by. */
typealias ToolbarConfigurator = app.toolbar2.CollapsingToolbarBinder
