// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class DoubleTag extends NumericTag {
    private DoubleTag(double data) { super(data); }

    public static DoubleTag valueOf(double data) { return new DoubleTag(data); }

    @Override
    public byte getId() { return TAG_DOUBLE; }
}
