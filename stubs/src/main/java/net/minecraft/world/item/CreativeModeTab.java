// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a titled, ordered list of items with an icon.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Builder b;
    private final List<ItemStack> displayItems = new ArrayList<>();
    private CreativeModeTab(Builder builder) { this.b = builder; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return b.title; }
    public ItemStack getIconItem() { return b.icon.get(); }
    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return b.tabsBefore; }

    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Visibility is ignored and duplicates are kept; Minecraft rejects a stack already in the
        // tab and fills a separate search list.
        b.generator.accept(parameters, (stack, visibility) -> displayItems.add(stack));
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }
    public record ItemDisplayParameters() {}
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    @FunctionalInterface public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};
        private final List<ResourceKey<CreativeModeTab>> tabsBefore = new ArrayList<>();
        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { tabsBefore.addAll(List.of(tabs)); return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
