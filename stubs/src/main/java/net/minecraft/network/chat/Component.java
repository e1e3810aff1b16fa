// Stand-in for Minecraft's net.minecraft.network.chat.Component: plain working behaviour for the mod to run against.
package net.minecraft.network.chat;

public interface Component {
    /** Plain text, translations resolved. */
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent empty() { return literal(""); }

    static MutableComponent translatable(String key) { return translatable(key, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
