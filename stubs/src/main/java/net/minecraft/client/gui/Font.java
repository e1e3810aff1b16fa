// Stand-in for Minecraft's net.minecraft.client.gui.Font: measures text with the default font's glyph advances.
package net.minecraft.client.gui;

public class Font {
    /** Glyph width plus one pixel of spacing; most glyphs are 5 wide. */
    public int width(String text) {
        int width = 0;
        for (char c : text.toCharArray()) width += "!',.:;i|".indexOf(c) >= 0 ? 2 : "`l".indexOf(c) >= 0 ? 3 : " I[]t".indexOf(c) >= 0 ? 4 : "\"()*<>fk{}".indexOf(c) >= 0 ? 5 : 6;
        return width;
    }
}
