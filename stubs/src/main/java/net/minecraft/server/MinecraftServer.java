// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server with one flat overworld; it ticks, starts and saves.
package net.minecraft.server;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;

    public MinecraftServer(CompoundTag save) {
        this.playerList = new PlayerList(this, save.getCompound("players"));
        this.overworld = new ServerLevel(this, Level.OVERWORLD, save.getCompound("overworld"));
    }

    public void startServer() { NeoForge.EVENT_BUS.post(new ServerStartingEvent(this)); }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public ServerLevel overworld() { return overworld; }
    /**
     * Matches by identity and knows only the overworld, so an equal key from another create call
     * gives null here, unlike Minecraft.
     */
    @Nullable public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension == Level.OVERWORLD ? overworld : null; }
    public PlayerList getPlayerList() { return playerList; }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public void tickServer() {
        overworld.tick();
        // Only Post is fired, while NeoForge also fires LevelTickEvent.Pre and ServerTickEvent.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(overworld));
    }

    public CompoundTag saveEverything() {
        CompoundTag save = new CompoundTag();
        save.put("overworld", overworld.save());
        save.put("players", playerList.saveAll());
        return save;
    }
}
