/*
 * Declares the method a generated component uses to inject the messaging service.
 */
package app.notification8;

import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService;

public interface GroupAppMessagingServiceComponent {
    void injectGroupAppMessagingService(
            GroupAppMessagingService remoteMessageHandler);
}
