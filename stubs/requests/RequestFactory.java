/* Stand-in for Crashlytics' request factory (Firebase is not served). */
package requests;

public interface RequestFactory {
}
