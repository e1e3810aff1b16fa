// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server with one flat overworld; it ticks, starts and saves.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private int tickCount;

    /** Loads the world from a save made by {@link #saveEverything()}, or makes a new one from an empty tag. */
    public MinecraftServer(CompoundTag save) {
        this.playerList = new PlayerList(this, save.getCompound("players"));
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, save.getCompound("overworld")));
    }

    /** Levels are loaded; mods hear ServerStartingEvent before any player joins. */
    public void startServer() {
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.EMPTY;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void tickServer() {
        tickCount++;
        for (ServerLevel level : levels.values()) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
            level.tick();
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        }
    }

    public CompoundTag saveEverything() {
        CompoundTag save = new CompoundTag();
        save.put("overworld", overworld().save());
        save.put("players", playerList.saveAll());
        return save;
    }
}
