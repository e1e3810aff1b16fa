// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's 36 slots, armour and off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    /** Slots 0-35 are the main inventory, 36-39 armour (feet first), 40 the off hand. */
    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.EMPTY;
    }

    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** Tops up matching stacks, then fills empty slots; what fits is taken from the given stack. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
                if (stack.isEmpty()) return true;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getMaxStackSize()));
                if (stack.isEmpty()) return true;
            }
        }
        return false;
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int count = 0;
        for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (s.is(item)) count += s.getCount();
        return count;
    }

    public ListTag save(ListTag list) {
        HolderLookup.Provider registries = player.registryAccess();
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) {
                CompoundTag tag = (CompoundTag) getItem(i).save(registries);
                tag.putInt("Slot", i);
                list.add(tag);
            }
        }
        return list;
    }

    public void load(ListTag list) {
        for (NonNullList<ItemStack> compartment : compartments) compartment.replaceAll(s -> ItemStack.EMPTY);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            setItem(tag.getInt("Slot"), ItemStack.parseOptional(player.registryAccess(), tag));
        }
    }

    @Override
    public String toString() {
        return Arrays.toString(items.toArray());
    }
}
