// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();

    private boolean decimal() {
        return getAsNumber() instanceof Double || getAsNumber() instanceof Float;
    }

    public long getAsLong() {
        return decimal() ? (long) Math.floor(getAsNumber().doubleValue()) : getAsNumber().longValue();
    }

    public int getAsInt() {
        return decimal() ? (int) Math.floor(getAsNumber().doubleValue()) : getAsNumber().intValue();
    }

    public short getAsShort() {
        return (short) getAsInt();
    }

    public byte getAsByte() {
        return (byte) getAsInt();
    }

    public double getAsDouble() {
        return getAsNumber().doubleValue();
    }

    public float getAsFloat() {
        return getAsNumber().floatValue();
    }

    @Override
    public Tag copy() {
        return this; // immutable
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && getAsNumber().equals(((NumericTag) o).getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }
}
