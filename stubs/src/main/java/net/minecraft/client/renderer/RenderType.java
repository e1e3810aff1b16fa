// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: how something is drawn, here only its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType(texture); }

    /** Stand-in only: the texture this type draws with. */
    public ResourceLocation texture() { return texture; }
}
