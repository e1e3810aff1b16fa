// Stand-in for Minecraft's net.minecraft.nbt.ByteTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte data) { super(data); }

    public static ByteTag valueOf(byte data) { return new ByteTag(data); }

    public static ByteTag valueOf(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }

    @Override
    public byte getId() { return TAG_BYTE; }
}
