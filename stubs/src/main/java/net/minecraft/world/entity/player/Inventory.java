// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's 36 slots, armour and off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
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
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    /** Slots 0-35 are the main inventory, 36-39 armour (feet first), 40 the off hand. */
    public ItemStack getItem(int slot) { return compartment(slot).get(slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40); }
    public void setItem(int slot, ItemStack stack) { compartment(slot).set(slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40, stack); }
    private NonNullList<ItemStack> compartment(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }

    /** Tops up matching stacks, then fills empty slots; what fits is taken from the given stack. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Unlike Minecraft, this does not try the selected slot or off hand first, and it fills
        // only the 36 main slots in index order.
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
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i).isEmpty()) continue;
            CompoundTag tag = (CompoundTag) getItem(i).save(player.registryAccess());
            // Armour and off hand are saved as ints under 36-40, where Minecraft writes byte slots
            // 100-103 and 150, so these saves don't match the game's.
            tag.putInt("Slot", i);
            list.add(tag);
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

    @Override public String toString() { return Arrays.toString(items.toArray()); }
}
