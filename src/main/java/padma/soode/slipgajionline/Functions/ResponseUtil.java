/*
 * Converts between JSON text and model objects with Gson, building a new Gson on every call.
 */
package padma.soode.slipgajionline.Functions;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public class ResponseUtil {
    /**
     * Maps snake_case keys onto camelCase fields, so user_name fills userName.
     */
    public static <T> T parseToModel(String resultString, Class<T> objectClass) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(resultString, objectClass);
    }

    /**
     * Matches keys to field names exactly, like parseToJson writes them.
     */
    public static <T> T parseCamelCaseToModel(String resultString, Class<T> objectClass) {
        return new GsonBuilder().create().fromJson(resultString, objectClass);
    }

    public static <T> String parseToJson(T model) {
        return new GsonBuilder().create().toJson(model);
    }
}
