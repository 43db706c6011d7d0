// Stand-in for Firebase Sessions' JSON encoder: fastjson2 writes the event's public fields.
package jsonencoding;

import com.alibaba.fastjson2.JSON;

public final class JsonEncoders {
    public static final JsonEncoders ENCODER = new JsonEncoders();

    public String encode(Object value) {
        return JSON.toJSONString(value);
    }
}
