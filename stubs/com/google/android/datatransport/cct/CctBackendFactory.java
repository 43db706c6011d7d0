/* Stand-in for DataTransport's CCT backend factory (DataTransport is not served): only the type. */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
