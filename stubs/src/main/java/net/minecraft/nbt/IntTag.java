// Stand-in for Minecraft's net.minecraft.nbt.IntTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int data) { super(data); }

    public static IntTag valueOf(int data) { return new IntTag(data); }

    @Override
    public byte getId() { return TAG_INT; }
}
