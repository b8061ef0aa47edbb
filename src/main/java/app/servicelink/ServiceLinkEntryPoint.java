package app.servicelink;

/**
 * The activity component's service-link handling: the intent processor MainActivity hands
 * its intents to, over the router of parsed service links (app.applink.ServiceLinkHandler) with
 * the activity's navigator.
 */
public interface ServiceLinkEntryPoint {
  ServiceLinkIntentProcessor serviceLinkIntentProcessor();
}
