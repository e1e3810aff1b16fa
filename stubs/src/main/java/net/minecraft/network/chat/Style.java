// Stand-in for Minecraft's net.minecraft.network.chat.Style: plain working behaviour for the mod to run against.
package net.minecraft.network.chat;

import java.util.EnumSet;
import net.minecraft.ChatFormatting;

/** Stand-in: an immutable set of the formats applied, holding at most one colour. */
public final class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    private final EnumSet<ChatFormatting> formats;

    private Style(EnumSet<ChatFormatting> formats) { this.formats = formats; }

    /** Adds one format; a colour replaces the colour. */
    public Style applyFormat(ChatFormatting format) {
        EnumSet<ChatFormatting> set = EnumSet.copyOf(formats);
        if (format.isColor()) {
            set.removeIf(ChatFormatting::isColor);
        }
        set.add(format);
        return new Style(set);
    }

    @Override
    public String toString() { return formats.isEmpty() ? "" : formats.toString(); }
}
