// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

/** Immutable number tag; the subclasses only fix the type. */
public abstract class NumericTag implements Tag {
    private final Number data;

    NumericTag(Number data) { this.data = data; }

    /** Decimals are floored. */
    public long getAsLong() {
        return data instanceof Double || data instanceof Float ? (long) Math.floor(data.doubleValue()) : data.longValue();
    }

    public int getAsInt() { return (int) getAsLong(); }

    public byte getAsByte() { return (byte) getAsInt(); }

    public double getAsDouble() { return data.doubleValue(); }

    public float getAsFloat() { return data.floatValue(); }

    @Override
    public Tag copy() { return this; }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && data.equals(((NumericTag) o).data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    @Override
    public String toString() {
        return data + switch (getId()) {
            case TAG_BYTE -> "b";
            case TAG_LONG -> "L";
            case TAG_FLOAT -> "f";
            case TAG_DOUBLE -> "d";
            default -> "";
        };
    }
}
