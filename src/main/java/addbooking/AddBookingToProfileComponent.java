package addbooking;

import com.ixlelia.lhgroupapp.profile.addbooking.AddBookingToProfileFragment;

/** The fragment component's injector of AddBookingToProfileFragment (its Hilt base casts the component to it). */
public interface AddBookingToProfileComponent {
    void inject(AddBookingToProfileFragment fragment);
}
