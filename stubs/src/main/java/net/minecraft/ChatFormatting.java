// Stand-in for Minecraft's net.minecraft.ChatFormatting: plain working behaviour for the mod to run against.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Only the colours and formats the mod uses. */
public enum ChatFormatting {
    GOLD('6', 0xFFAA00),
    GREEN('a', 0x55FF55),
    AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555),
    YELLOW('e', 0xFFFF55),
    WHITE('f', 0xFFFFFF),
    BOLD('l', null);

    private final char code;
    @Nullable
    private final Integer color;

    ChatFormatting(char code, @Nullable Integer color) {
        this.code = code;
        this.color = color;
    }

    public boolean isColor() { return color != null; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
