// Stand-in for the NeoForge game launcher: loads the mod, starts a flat world with one player and runs server ticks.
package net.neoforged.fml.startup;

import java.util.UUID;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

public final class Launcher {
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Minecraft minecraft;

    private Launcher(CompoundTag save) {
        ModLoader.loadMods();
        server = new MinecraftServer(save);
        server.startServer();
        player = join("Dev");
        minecraft = Minecraft.getInstance();
        minecraft.connect(server, player);
    }

    /** Loads the mod (once per run) and starts a new world. */
    public static Launcher start() { return new Launcher(new CompoundTag()); }
    public Launcher restart() { return new Launcher(server.saveEverything()); }

    public ServerPlayer join(String name) {
        ServerPlayer joined = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        server.getPlayerList().placeNewPlayer(joined);
        return joined;
    }

    public void tick(int ticks) { for (int i = 0; i < ticks; i++) server.tickServer(); }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        start().tick(ticks);
        System.out.println("Ran " + ticks + " server ticks; stopping.");
    }
}
