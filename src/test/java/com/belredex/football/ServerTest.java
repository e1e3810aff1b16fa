/*
 * Loads the mod as a dedicated server, starts and ticks a server, then expects a GUI render event
 * posted with null arguments to throw nothing.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class ServerTest {
    @Test
    void dedicatedServerStartsWithoutTheClientOnlyHud() {
        // Set before loadMods so the mods load under the dedicated-server dist; the field is
        // static and keeps its value between tests.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer(new CompoundTag());
        server.startServer();
        server.tickServer();
        // A HUD listener hooked on the server would reach for the client, which a server has not.
        assertDoesNotThrow(() -> NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(null, null)));
    }
}
