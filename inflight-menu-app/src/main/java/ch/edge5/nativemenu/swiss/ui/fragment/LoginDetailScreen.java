package ch.edge5.nativemenu.swiss.ui.fragment;

import ch.edge5.nativeMenuBase.fragment.ServiceComponent;

// Written from its callers in the program (the class was not in the first commit).
/** The login form of one profile type. */
public class LoginDetailScreen extends ServiceComponent {
    private ProfileType profileType = ProfileType.UNKNOWN;

    public ProfileType getProfileType() {
        return profileType;
    }

    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
    }
}
