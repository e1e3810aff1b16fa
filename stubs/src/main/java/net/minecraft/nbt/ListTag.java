// Stand-in for Minecraft's net.minecraft.nbt.ListTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all have the same type. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    @Override
    public byte getId() { return TAG_LIST; }

    /** Type id shared by all elements (0 while the list has never held anything). */
    public int getElementType() { return type; }

    @Override
    public Tag get(int index) { return list.get(index); }

    @Override
    public int size() { return list.size(); }

    @Override
    public void add(int index, Tag tag) {
        if (tag.getId() == TAG_END || !list.isEmpty() && tag.getId() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        }
        type = tag.getId();
        list.add(index, tag);
    }

    private Tag at(int index) { return index >= 0 && index < list.size() ? list.get(index) : null; }

    public CompoundTag getCompound(int index) { return at(index) instanceof CompoundTag c ? c : new CompoundTag(); }

    public double getDouble(int index) { return at(index) instanceof DoubleTag t ? t.getAsDouble() : 0.0; }

    public float getFloat(int index) { return at(index) instanceof FloatTag t ? t.getAsFloat() : 0.0F; }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
