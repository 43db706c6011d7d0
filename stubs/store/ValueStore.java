/* Stand-in for an SDK's value store (the SDK is not identified): only the type that ServiceHelper kind 8 keeps. */
package store;

public final class ValueStore {
}
