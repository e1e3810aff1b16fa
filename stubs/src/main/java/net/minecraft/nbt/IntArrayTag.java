// Stand-in for Minecraft's net.minecraft.nbt.IntArrayTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Only a Tag here, whereas Minecraft's version also acts as a list of its ints.
 */
public final class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] getAsIntArray() { return data; }

    @Override
    public byte getId() { return TAG_INT_ARRAY; }

    @Override
    public Tag copy() { return new IntArrayTag(data.clone()); }

    @Override
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(data, t.data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    @Override
    public String toString() { return "[I;" + Arrays.toString(data).replace(" ", "").substring(1); }
}
