// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredItem: a deferred item that is also an ItemLike.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    protected DeferredItem(ResourceKey<Item> key) {
        super(key);
    }

    @Override
    public Item asItem() {
        return get();
    }

    public ItemStack toStack() {
        return new ItemStack(get());
    }

    static <T extends Item> DeferredItem<T> createItem(net.minecraft.resources.ResourceLocation id) {
        return new DeferredItem<>(ResourceKey.create(Registries.ITEM, id));
    }
}
