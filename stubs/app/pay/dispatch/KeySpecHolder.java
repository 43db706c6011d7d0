/* Stand-in for an ad SDK's key-spec holder (the SDK is not served): the key and the spec to make it from. */
package app.pay.dispatch;

import android.security.keystore.KeyGenParameterSpec;

import java.security.Key;

public final class KeySpecHolder {
    public Key key;
    public KeyGenParameterSpec keyGenParameterSpec;
}
