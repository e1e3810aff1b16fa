// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: reads assets from the classpath.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** Opens assets/<namespace>/<path>. */
    default InputStream open(ResourceLocation location) throws IOException {
        // No resource packs are searched or layered here, unlike Minecraft.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }
}
