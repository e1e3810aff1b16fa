// Stand-in for Minecraft's net.minecraft.locale.Language: plain working behaviour for the mod to run against.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.core.registries.BuiltInRegistries;

/** Translation table; the default one is read on first use from assets/<namespace>/lang/en_us.json of every registered namespace. */
public abstract class Language {
    private static Language instance;

    public static synchronized Language getInstance() {
        if (instance == null) {
            Set<String> namespaces = new TreeSet<>();
            BuiltInRegistries.REGISTRY.forEach(registry -> registry.keySet().forEach(id -> namespaces.add(id.getNamespace())));
            Map<String, String> table = new HashMap<>();
            for (String namespace : namespaces) {
                String file = "assets/" + namespace + "/lang/en_us.json";
                try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
                    if (in != null) {
                        table.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}));
                    }
                } catch (Exception e) {
                    // A file that cannot be read or parsed throws here, while Minecraft logs the
                    // error and keeps loading the other translations.
                    throw new IllegalStateException("Could not read " + file, e);
                }
            }
            instance = new Language() {
                @Override
                public String getOrDefault(String key, String defaultValue) { return table.getOrDefault(key, defaultValue); }
            };
        }
        return instance;
    }

    public abstract String getOrDefault(String key, String defaultValue);

    /** The translation, or the key itself when missing. */
    public String getOrDefault(String key) { return getOrDefault(key, key); }
}
