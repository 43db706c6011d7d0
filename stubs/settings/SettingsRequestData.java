/* Stand-in for Crashlytics' settings request data (Firebase is not served). */
package settings;

public final class SettingsRequestData {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installationIdProvider;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
