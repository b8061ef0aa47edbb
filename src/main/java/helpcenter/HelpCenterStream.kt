/*
 * Lists the values of HelpCenterMenuModel.stream, whose default is OTHER.
 */
package helpcenter

enum class HelpCenterStream {
    VIEWMODEL,
    REGION,
    LANGUAGE,
    PROFILE_STATUS,
    ELIGIBILITY,
    OTHER
}
