// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: records what a frame's GUI draws, one line per draw.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.bufferSource = bufferSource; }

    public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }

    public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }

    /** Records `string "text" x=.. y=.. color=rrggbb`; returns the end x. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        bufferSource.records.add("string \"" + text + "\" x=" + x + " y=" + y + " color=" + Integer.toHexString(color));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    /** Records `fill x1 y1 x2 y2 color=aarrggbb`, corners sorted. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        bufferSource.records.add("fill " + Math.min(x1, x2) + " " + Math.min(y1, y2) + " " + Math.max(x1, x2) + " " + Math.max(y1, y2) + String.format(" color=%08x", color));
    }

    /** Records `gui item <id> x y`. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) bufferSource.records.add("gui item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + x + " " + y);
    }
}
