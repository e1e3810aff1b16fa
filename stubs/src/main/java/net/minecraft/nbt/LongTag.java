// Stand-in for Minecraft's net.minecraft.nbt.LongTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long data) { super(data); }

    public static LongTag valueOf(long data) { return new LongTag(data); }

    @Override
    public byte getId() { return TAG_LONG; }
}
