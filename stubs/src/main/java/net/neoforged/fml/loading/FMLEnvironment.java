// Stand-in for NeoForge's net.neoforged.fml.loading.FMLEnvironment: the stand-in always runs as a client with its own server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment { public static Dist dist = Dist.CLIENT; }
