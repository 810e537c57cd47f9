package common;

/**
 * Stand-in for the ad network SDK's logging behaviours.
 */
public enum SdkEventType {
    APP_EVENTS
}
