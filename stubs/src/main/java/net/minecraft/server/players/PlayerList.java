// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on the server, their saved data and broadcasts.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final CompoundTag savedPlayers;
    public PlayerList(MinecraftServer server, CompoundTag savedPlayers) { this.savedPlayers = savedPlayers; }
    public List<ServerPlayer> getPlayers() { return players; }
    @Nullable public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }

    /**
     * No connection, login packets, join message or login event here, unlike Minecraft's
     * placeNewPlayer.
     */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = savedPlayers.getCompound(player.getUUID().toString());
        if (!saved.isEmpty()) player.load(saved);
        players.add(player);
        player.serverLevel().addNewPlayer(player);
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer player : players) player.sendSystemMessage(message, overlay);
    }

    public CompoundTag saveAll() {
        for (ServerPlayer player : players) savedPlayers.put(player.getUUID().toString(), player.saveWithoutId(new CompoundTag()));
        return savedPlayers;
    }
}
