// Stand-in for Minecraft's net.minecraft.locale.Language: plain working behaviour for the mod to run against.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;
import org.slf4j.Logger;

/** Translation table. The default instance holds every assets/<namespace>/lang/en_us.json on the classpath. */
public abstract class Language {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/([^/]+)/lang/en_us\\.json");
    private static volatile Language instance;

    public static Language getInstance() {
        if (instance == null) {
            synchronized (Language.class) {
                if (instance == null) {
                    instance = loadDefault();
                }
            }
        }
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public abstract String getOrDefault(String key, String defaultValue);

    public abstract boolean has(String key);

    /** The translation, or the key itself when missing. */
    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    private static Language loadDefault() {
        Map<String, String> table = new HashMap<>();
        for (String url : findLangFiles()) {
            try (Reader reader = new InputStreamReader(URI.create(url).toURL().openStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        table.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                LOGGER.warn("Could not load language file {}", url, e);
            }
        }
        return new Language() {
            @Override
            public String getOrDefault(String key, String defaultValue) {
                return table.getOrDefault(key, defaultValue);
            }

            @Override
            public boolean has(String key) {
                return table.containsKey(key);
            }
        };
    }

    // Class loaders cannot list jar folders, so classpath entries (with manifest Class-Path
    // references) are scanned directly; the context class loader adds roots and files it can name.
    private static Set<String> findLangFiles() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(roots, Path.of(entry));
            }
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Language.class.getClassLoader();
        }
        for (String name : List.of("assets", "META-INF/MANIFEST.MF")) {
            try {
                for (URL url : Collections.list(loader.getResources(name))) {
                    Path root = rootOf(url, name);
                    if (root != null) {
                        addRoot(roots, root);
                    }
                }
            } catch (Exception e) {
                LOGGER.debug("Could not list classpath resources {}", name, e);
            }
        }
        Set<String> namespaces = new TreeSet<>(Set.of("minecraft"));
        Set<String> files = new LinkedHashSet<>();
        for (Path root : roots) {
            scan(root, namespaces, files);
        }
        for (String ns : namespaces) {
            try {
                for (URL url : Collections.list(loader.getResources("assets/" + ns + "/lang/en_us.json"))) {
                    files.add(url.toString());
                }
            } catch (Exception e) {
                LOGGER.debug("Could not read language of {}", ns, e);
            }
        }
        return files;
    }

    private static Path rootOf(URL url, String name) throws Exception {
        if ("jar".equals(url.getProtocol())) {
            String path = url.getPath();
            int sep = path.indexOf("!/");
            URI uri = URI.create(sep < 0 ? path : path.substring(0, sep));
            return "file".equals(uri.getScheme()) ? Path.of(uri) : null;
        }
        if ("file".equals(url.getProtocol())) {
            Path path = Path.of(url.toURI());
            for (int i = name.split("/").length; i > 0 && path != null; i--) {
                path = path.getParent();
            }
            return path;
        }
        return null;
    }

    private static void addRoot(Set<Path> roots, Path path) {
        path = path.toAbsolutePath().normalize();
        if (!roots.add(path) || !Files.isRegularFile(path)) {
            return;
        }
        try (JarFile jar = new JarFile(path.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath != null) {
                for (String ref : classPath.trim().split("\\s+")) {
                    URI uri = path.toUri().resolve(ref);
                    if ("file".equals(uri.getScheme())) {
                        addRoot(roots, Path.of(uri));
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.debug("Not a readable jar: {}", path, e);
        }
    }

    private static void scan(Path root, Set<String> namespaces, Set<String> files) {
        try {
            if (Files.isDirectory(root.resolve("assets"))) {
                try (DirectoryStream<Path> dirs = Files.newDirectoryStream(root.resolve("assets"))) {
                    for (Path dir : dirs) {
                        Path file = dir.resolve("lang/en_us.json");
                        if (Files.isRegularFile(file)) {
                            namespaces.add(dir.getFileName().toString());
                            files.add(file.toUri().toString());
                        }
                    }
                }
            } else if (Files.isRegularFile(root)) {
                try (ZipFile zip = new ZipFile(root.toFile())) {
                    zip.stream().forEach(entry -> {
                        Matcher m = LANG_ENTRY.matcher(entry.getName());
                        if (m.matches()) {
                            namespaces.add(m.group(1));
                            files.add("jar:" + root.toUri() + "!/" + entry.getName());
                        }
                    });
                }
            }
        } catch (Exception e) {
            LOGGER.debug("Could not scan {}", root, e);
        }
    }
}
