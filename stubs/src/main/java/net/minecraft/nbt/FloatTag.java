// Stand-in for Minecraft's net.minecraft.nbt.FloatTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float data) { super(data); }

    public static FloatTag valueOf(float data) { return new FloatTag(data); }

    @Override
    public byte getId() { return TAG_FLOAT; }
}
