// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation: plain working behaviour for the mod to run against.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
    public static final String DEFAULT_NAMESPACE = "minecraft";
    private final String namespace;
    private final String path;

    private ResourceLocation(String namespace, String path) {
        if (!valid(namespace, false) || !valid(path, true)) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(String s, boolean slash) {
        return !s.isEmpty() && s.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9'
                || c == '_' || c == '.' || c == '-' || slash && c == '/');
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation(DEFAULT_NAMESPACE, path);
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public static ResourceLocation parse(String location) {
        int colon = location.indexOf(':');
        if (colon < 0) {
            return withDefaultNamespace(location);
        }
        String ns = location.substring(0, colon);
        return new ResourceLocation(ns.isEmpty() ? DEFAULT_NAMESPACE : ns, location.substring(colon + 1));
    }

    @Nullable
    public static ResourceLocation tryParse(String location) {
        try {
            return parse(location);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    public ResourceLocation withPath(String newPath) {
        return new ResourceLocation(namespace, newPath);
    }

    public ResourceLocation withPrefix(String prefix) {
        return withPath(prefix + path);
    }

    public ResourceLocation withSuffix(String suffix) {
        return withPath(path + suffix);
    }

    /** "namespace.path" with slashes turned into dots. */
    public String toLanguageKey() {
        return namespace + "." + path.replace('/', '.');
    }

    public String toLanguageKey(String type) {
        return type + "." + toLanguageKey();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
