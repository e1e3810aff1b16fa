/*
 * Splits a two-tone design texture into two white mask textures the first time it is asked for,
 * and caches them by source location. A visible pixel whose channels are all at least 200 goes
 * into the primary mask, one whose channels are all at most 55 goes into the secondary mask, and
 * every other pixel is transparent in both. Because the masks are pure white, tinting them at draw
 * time yields exactly the tint colour.
 */
package com.belredex.football.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class JerseyMaskTextureCache {
    public record MaskPair(ResourceLocation primaryMask, ResourceLocation secondaryMask) {}

    /**
     * Keyed by source texture; entries are never removed.
     */
    private static final Map<ResourceLocation, MaskPair> CACHE = new HashMap<>();

    public static MaskPair getOrCreate(ResourceLocation sourceTexture) {
        // computeIfAbsent stores nothing when generate throws, so a failed texture is tried again
        // on the next call.
        return CACHE.computeIfAbsent(sourceTexture, JerseyMaskTextureCache::generate);
    }

    private static MaskPair generate(ResourceLocation sourceTexture) {
        Minecraft mc = Minecraft.getInstance();
        try (InputStream stream = mc.getResourceManager().open(sourceTexture);
             NativeImage source = NativeImage.read(stream)) {
            int width = source.getWidth();
            int height = source.getHeight();
            NativeImage primaryMask = new NativeImage(NativeImage.Format.RGBA, width, height, false);
            NativeImage secondaryMask = new NativeImage(NativeImage.Format.RGBA, width, height, false);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = source.getPixelRGBA(x, y);
                    // The packed value keeps red in the lowest byte and alpha in the highest, so
                    // the channels are unpacked in that order.
                    int a = (pixel >> 24) & 0xFF;
                    int b = (pixel >> 16) & 0xFF;
                    int g = (pixel >> 8) & 0xFF;
                    int r = pixel & 0xFF;

                    // Any nonzero alpha counts as visible. For example, (230,230,230) is primary,
                    // (40,40,40) is secondary, and (128,128,128) belongs to neither.
                    boolean isWhiteMaskPixel = a > 0 && r >= 200 && g >= 200 && b >= 200;
                    boolean isBlackMaskPixel = a > 0 && r <= 55 && g <= 55 && b <= 55;

                    // Opaque white has identical bytes in every channel, so byte order does not
                    // matter when writing it.
                    primaryMask.setPixelRGBA(x, y, isWhiteMaskPixel ? 0xFFFFFFFF : 0x00000000);
                    secondaryMask.setPixelRGBA(x, y, isBlackMaskPixel ? 0xFFFFFFFF : 0x00000000);
                }
            }

            // withSuffix appends to the path, so each source texture gets its own pair of names,
            // and they cannot clash with the source.
            ResourceLocation primaryLocation = sourceTexture.withSuffix("_primary_mask_generated");
            ResourceLocation secondaryLocation = sourceTexture.withSuffix("_secondary_mask_generated");
            // The images are handed to the dynamic textures and are not closed here; only the
            // source image is closed by the try block.
            mc.getTextureManager().register(primaryLocation, new DynamicTexture(primaryMask));
            mc.getTextureManager().register(secondaryLocation, new DynamicTexture(secondaryMask));
            return new MaskPair(primaryLocation, secondaryLocation);
        } catch (IOException e) {
            throw new RuntimeException("Failed to generate jersey masks from " + sourceTexture, e);
        }
    }
}
