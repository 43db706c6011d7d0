// Stand-in for DivKit's template parsing environment (only its template factory type).
package com.yandex.div.json;

public interface TemplateParsingEnvironment {
    interface TemplateFactory {
    }
}
