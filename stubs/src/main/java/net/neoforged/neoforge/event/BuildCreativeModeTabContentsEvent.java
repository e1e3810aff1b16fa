// Stand-in for NeoForge's net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent: lets mods add items to any creative tab.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) { this.tab = tab; }
    /**
     * Visibility is ignored here, unlike NeoForge, which files stacks by it.
     */
    @Override public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) { tab.getDisplayItems().add(stack); }
}
