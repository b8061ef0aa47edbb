package app.moremenu;

import app.menu.ui.MenuItem2;

/**
 * Each getter supplies one entry of the more menu. Implementations may narrow the return type to a
 * concrete MenuItem2 subtype.
 * (Declared in Java so that Kotlin callers read the entries as properties, e.g. statusSection,
 * while Kotlin implementations override the getters.)
 */
public interface MoreMenuItemUiComponents {
    MenuItem2 getExtraServicesSection();
    MenuItem2 getStatusSection();
    MenuItem2 getYourTripLinkItem();
    MenuItem2 getFlySection();
    MenuItem2 getPlanSection();
    MenuItem2 getGeneralItem();
    MenuItem2 getSettingSection();
    MenuItem2 getSupportItem();
    MenuItem2 getCurrentLinkItem();
    MenuItem2 getGeneralInfoItem();
    MenuItem2 getLegalSection();
    MenuItem2 getAboutItem();
    MenuItem2 getMoreMenuInfoItem();
    MenuItem2 getFeedbackItem();
    MenuItem2 getBaggageSection();
    MenuItem2 getYourTripItem();
    MenuItem2 getCurrentTripItem();
}
