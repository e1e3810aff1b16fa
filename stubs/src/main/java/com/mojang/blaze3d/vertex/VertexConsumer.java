// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: a buffer that draws with one render type.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Stand-in only: draws a whole named shape tinted ARGB, not vertices. */
    void drawShape(String name, int color);
}
