// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: the vanilla tab keys, and every tab in display order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /**
     * Only these two vanilla tabs exist here. Each has a title but no icon or items, unlike
     * Minecraft's tabs.
     */
    public static final ResourceKey<CreativeModeTab> COMBAT = create("combat"), INGREDIENTS = create("ingredients");

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(),
                CreativeModeTab.builder().title(Component.translatable("itemGroup." + name)).build());
        return key;
    }

    /** Vanilla tabs in order; each modded tab goes right after the last tab it names in withTabsBefore. */
    public static List<CreativeModeTab> allTabs() {
        List<CreativeModeTab> ordered = new ArrayList<>();
        List<CreativeModeTab> modded = new ArrayList<>();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
            (BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).getNamespace().equals("minecraft") ? ordered : modded).add(tab);
        for (CreativeModeTab tab : modded) {
            int at = ordered.size();
            for (ResourceKey<CreativeModeTab> before : tab.getTabsBefore()) at = ordered.indexOf(BuiltInRegistries.CREATIVE_MODE_TAB.get(before.location())) + 1;
            ordered.add(at, tab);
        }
        return ordered;
    }
}
