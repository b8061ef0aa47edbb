package app.network.di;

import app.feedback2.FeedbackApi;
import qy.x_2;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class AuthProvider implements e_2 {
    /**
     * FeedbackApi is produced by provideCheckInService from the shared builder.
     */
    public static FeedbackApi provide(ServiceProvider serviceProvider, x_2.b_2 builder, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.provideCheckInService(builder, serviceUrls));
    }
}
