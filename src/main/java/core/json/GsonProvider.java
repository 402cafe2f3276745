/*
 * Hands out one shared Gson instance, created once when the class loads.
 */
package core.json;

import com.google.gson.Gson;

public final class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
