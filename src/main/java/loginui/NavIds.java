package loginui;

import com.ixlelia.lhgroupapp.R;

/** The login kit's destinations. */
public final class NavIds {
    static public int LOGIN_NAVIGATION = R.id.loginFragment;
}
