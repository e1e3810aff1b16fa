// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: the hurt/flash overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16; // u 0, v 10
}
