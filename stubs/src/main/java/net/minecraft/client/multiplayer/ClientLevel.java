// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the client's copy of the world, kept up by packets.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    private LocalPlayer player;

    /** Stand-in: starts with a copy of the server level's blocks, then its block entities from their update tags. */
    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.dimension(), true);
        this.serverLevel = serverLevel;
        gameTime = serverLevel.getGameTime();
        RegistryAccess registries = registryAccess();
        for (LevelChunk chunk : serverLevel.getChunks()) chunk.getChangedBlocks().forEach((pos, state) -> getChunkAt(pos).setBlockState(pos, state));
        for (LevelChunk chunk : serverLevel.getChunks())
            for (BlockEntity serverBe : chunk.getBlockEntities().values()) {
                BlockEntity be = serverBe.getType().create(serverBe.getBlockPos(), getBlockState(serverBe.getBlockPos()));
                if (be == null) continue;
                setBlockEntity(be);
                be.handleUpdateTag(serverBe.getUpdateTag(registries), registries);
            }
    }

    public void setLocalPlayer(LocalPlayer player) { this.player = player; }

    @Override public List<? extends Player> players() { return player == null ? List.of() : List.of(player); }

    /**
     * Unlike Minecraft, this returns the server level's own entity objects and, of the players,
     * only the local one; players() likewise gives at most the local player.
     */
    public List<Entity> entitiesForRendering() {
        List<Entity> all = new ArrayList<>();
        for (Entity e : serverLevel.getAllEntities()) if (!(e instanceof Player)) all.add(e);
        if (player != null) all.add(player);
        return all;
    }
}
