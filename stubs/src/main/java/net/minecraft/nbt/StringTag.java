// Stand-in for Minecraft's net.minecraft.nbt.StringTag: plain working behaviour for the mod to run against.
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = java.util.Objects.requireNonNull(data, "Null string not allowed"); }

    public static StringTag valueOf(String data) { return new StringTag(data); }

    /** Quotes the text for SNBT, escaping backslashes and quotes. */
    public static String quoteAndEscape(String text) { return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }

    @Override
    public byte getId() { return TAG_STRING; }

    @Override
    public Tag copy() { return this; }

    public String getAsString() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof StringTag s && data.equals(s.data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    @Override
    public String toString() { return quoteAndEscape(data); }
}
