// Stand-in for Minecraft's net.minecraft.client.gui.Font: measures text with the default font's glyph advances.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) width += advance(text.charAt(i));
        return width;
    }

    /** Glyph width plus one pixel of spacing; most glyphs are 5 wide. */
    private static int advance(char c) {
        if ("!',.:;i|".indexOf(c) >= 0) return 2;
        if ("`l".indexOf(c) >= 0) return 3;
        if (" I[]t".indexOf(c) >= 0) return 4;
        if ("\"()*<>fk{}".indexOf(c) >= 0) return 5;
        return 6;
    }
}
