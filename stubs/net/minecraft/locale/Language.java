// Stand-in for Minecraft's Language: the texts of the loaded assets/<namespace>/lang/en_us.json files.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TEXT = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void load(String namespace) throws Exception {
        // Reads only en_us, where Minecraft also loads the chosen language over it.
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                TEXT.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
    }

    public static String get(String key) {
        return TEXT.getOrDefault(key, key);
    }
}
