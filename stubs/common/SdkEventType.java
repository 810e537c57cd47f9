package common;

/**
 * Stand-in for the Facebook Android SDK's logging behaviours, as passed to its addLoggingBehavior.
 */
public enum SdkEventType {
    APP_EVENTS
}
