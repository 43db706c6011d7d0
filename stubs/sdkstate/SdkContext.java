/* Stand-in for an ad SDK's state (the SDK is not served): the application it was started with. */
package sdkstate;

public final class SdkContext {
    /** Set when the SDK starts; null before. */
    public static SdkContext application;

    public final Object c;

    public SdkContext(Object c) {
        this.c = c;
    }
}
