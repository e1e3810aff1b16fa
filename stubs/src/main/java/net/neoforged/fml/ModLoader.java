// Stand-in for NeoForge's net.neoforged.fml.ModLoader: finds the mod next to META-INF/neoforge.mods.toml, constructs it and runs the loading events.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private ModLoader() {}
    public static List<ModContainer> getMods() { return MODS; }

    public static synchronized void loadMods() {
        if (!MODS.isEmpty()) return;
        Bootstrap.bootStrap();
        try {
            List<Class<?>> classes = scanModClasses();
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null) construct(c, new ModContainer(mod.value()));
            }
            for (Class<?> c : classes) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                // The modid attribute is ignored and every MOD-bus subscriber goes to the first
                // constructed mod's bus, whereas NeoForge matches each subscriber to its mod by
                // id.
                if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) {
                    (sub.bus() == EventBusSubscriber.Bus.MOD ? MODS.get(0).getEventBus() : NeoForge.EVENT_BUS).register(c);
                }
            }
        } catch (ReflectiveOperationException | IOException e) { throw new IllegalStateException("Mod loading failed", e); }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) postEvent(new RegisterEvent(registry.key(), registry));
        postEvent(new FMLCommonSetupEvent());
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            postEvent(new BuildCreativeModeTabContentsEvent(tab));
        }
        if (FMLEnvironment.dist.isClient()) net.minecraft.client.Minecraft.bootstrap();
    }

    public static <T extends Event & IModBusEvent> T postEvent(T event) {
        for (ModContainer mod : MODS) mod.getEventBus().post(event);
        return event;
    }

    private static void construct(Class<?> modClass, ModContainer container) throws ReflectiveOperationException {
        MODS.add(container);
        for (Constructor<?> ctor : modClass.getConstructors()) {
            Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus()
                    : t == ModContainer.class ? container : t == net.neoforged.api.distmarker.Dist.class ? FMLEnvironment.dist : null).toArray();
            if (Arrays.stream(args).noneMatch(a -> a == null)) {
                ctor.newInstance(args);
                return;
            }
        }
        throw new IllegalStateException("No usable constructor on " + modClass);
    }

    /** The mod's classes are those in the classpath entry that holds its neoforge.mods.toml. */
    private static List<Class<?>> scanModClasses() throws IOException, ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IOException("No META-INF/neoforge.mods.toml on the classpath");
        Path root;
        if (toml.getProtocol().equals("jar")) {
            String s = toml.toString();
            root = FileSystems.newFileSystem(URI.create(s.substring(0, s.indexOf("!/"))), Map.of()).getPath("/");
        } else { root = Path.of(URI.create(toml.toString())).getParent().getParent(); }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        return classes;
    }
}
