/*
 * Page theme whose background is the app palette's background color.
 */
package app.ui.compose

import app.theme.AppColors

object SnPageTheme : PageTheme(AppColors.getBackground())
