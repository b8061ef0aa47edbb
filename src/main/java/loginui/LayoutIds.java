package loginui;

import com.ixlelia.lhgroupapp.R;

/** The login kit's layouts. */
public final class LayoutIds {
    static public int LOGIN = R.layout.fragment_login;
}
