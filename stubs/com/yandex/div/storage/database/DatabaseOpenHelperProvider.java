// Stand-in for DivKit storage's database helper provider (only the type).
package com.yandex.div.storage.database;

public interface DatabaseOpenHelperProvider {
}
