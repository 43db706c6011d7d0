// Stand-in for DivKit's assertion error handler (only the type).
package com.yandex.div.internal;

public interface AssertionErrorHandler {
}
