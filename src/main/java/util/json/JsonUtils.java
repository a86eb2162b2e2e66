/*
 * Parses JSON text into the given class with fastjson's JSON.parseObject.
 */
package util.json;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {
    /**
     * With String.class, a JSON object comes back as its text.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
