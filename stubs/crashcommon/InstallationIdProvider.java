/* Stand-in for Crashlytics' installation-id provider (Firebase is not served). */
package crashcommon;

public interface InstallationIdProvider {
    Ids currentIds();

    final class Ids {
        public final String installationId;

        public Ids(String installationId) {
            this.installationId = installationId;
        }
    }
}
