// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: GL state switches, which draw nothing here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {}

    public static void disableBlend() {}
}
