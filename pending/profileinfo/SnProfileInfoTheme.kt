package profileinfo

import app.res.AppDimenResources
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Class handles [AppColors] & [AppTypography] data for the "sn" flavor
 */
class SnProfileInfoTheme : ProfileInfoTheme(
    avatarColor = AppColors.avatarColor,
    circleTextStyle = AppTypography.defaultTextStyle,
    circleTextColor = AppColors.circleTextColor,
    nameLastNameTextColor = AppColors.nameLastNameTextColor,
    profileInfoBackgroundColor = AppColors.profileInfoBackgroundColor,
    nameTextStyle = AppTypography.defaultTextStyle,
    emailTextStyle = AppTypography.emailTextStyle,
    milesOverViewBackgroundTop = AppColors.profileInfoBackgroundColor,
    milesOverViewBackGroundBottom = AppColors.milesOverViewBackgroundBottom,
    elevationResId = AppDimenResources.elevationResId,
    isColoured = true
)
