package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

// Stand-in for Minecraft's Component: a translation key, shown as its text in the loaded mods' en_us files.
public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component translatable(String key) {
        return m_237115_(key);
    }

    public String getString() {
        return LANGUAGE.getOrDefault(this.key, this.key);
    }

    @SuppressWarnings("unchecked")
    public static void loadLanguage(String modId) throws IOException {
        // Only en_us is read here, whereas Minecraft also layers the selected language over it
        // from every resource pack.
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
    }
}
