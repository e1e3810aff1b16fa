// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server's level; it ticks, sends block changes and sounds to players, and saves and loads itself.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, CompoundTag saved) {
        super(dimension, false);
        this.server = server;
        this.gameTime = saved.getLong("Time");
        this.dataStorage = new DimensionDataStorage(saved.getCompound("data"), registryAccess());
        for (Tag t : saved.getList("blocks", Tag.TAG_COMPOUND)) {
            BlockPos pos = BlockPos.of(((CompoundTag) t).getLong("pos"));
            getChunkAt(pos).setBlockState(pos, readBlockState(((CompoundTag) t).getCompound("state")));
        }
        for (Tag t : saved.getList("block_entities", Tag.TAG_COMPOUND)) {
            CompoundTag tag = (CompoundTag) t;
            BlockPos pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
            BlockEntity be = BlockEntity.loadStatic(pos, getBlockState(pos), tag, registryAccess());
            if (be != null) setBlockEntity(be);
        }
        for (Tag t : saved.getList("entities", Tag.TAG_COMPOUND)) EntityType.create((CompoundTag) t, this).ifPresent(this::addFreshEntity);
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public List<ServerPlayer> players() { return players; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        addFreshEntity(player);
    }

    /**
     * Only advances the game time and ticks entities and block entities, while Minecraft also runs
     * scheduled block and fluid ticks, random ticks, weather and day time.
     */
    public void tick() {
        gameTime++;
        tickEntities();
        tickBlockEntities();
    }

    @Override public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        Packet<?> bePacket = be == null ? null : be.getUpdatePacket();
        // Sends to every player in the level at once, whatever their distance, while Minecraft
        // batches changes per tick and sends them only to players tracking the chunk.
        for (ServerPlayer player : players) {
            player.connection.send(new ClientboundBlockUpdatePacket(pos, getBlockState(pos)));
            if (bePacket != null) player.connection.send(bePacket);
        }
    }

    @Override public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = sound.getRange(volume);
        for (ServerPlayer player : players) {
            if (player != except && player.distanceToSqr(new net.minecraft.world.phys.Vec3(x, y, z)) < range * range) {
                player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("Time", gameTime);
        ListTag blocks = new ListTag(), blockEntities = new ListTag(), savedEntities = new ListTag();
        for (LevelChunk chunk : getChunks()) {
            for (Map.Entry<BlockPos, BlockState> e : chunk.getChangedBlocks().entrySet()) {
                CompoundTag block = new CompoundTag();
                block.putLong("pos", e.getKey().asLong());
                block.put("state", writeBlockState(e.getValue()));
                blocks.add(block);
            }
            chunk.getBlockEntities().values().forEach(be -> blockEntities.add(be.saveWithFullMetadata(registryAccess())));
        }
        for (Entity entity : entities) {
            CompoundTag saved = new CompoundTag();
            if (!(entity instanceof Player) && entity.save(saved)) savedEntities.add(saved);
        }
        tag.put("blocks", blocks);
        tag.put("block_entities", blockEntities);
        tag.put("entities", savedEntities);
        tag.put("data", dataStorage.save());
        return tag;
    }

    private static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        CompoundTag properties = new CompoundTag();
        state.getValues().forEach((p, v) -> properties.putString(p.getName(), name(p, v)));
        tag.put("Properties", properties);
        return tag;
    }

    @SuppressWarnings("unchecked") private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.getName((T) value); }

    private static BlockState readBlockState(CompoundTag tag) {
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("Name")));
        BlockState state = block.defaultBlockState();
        CompoundTag properties = tag.getCompound("Properties");
        for (Property<?> property : block.getStateDefinition().getProperties()) {
            if (properties.contains(property.getName())) state = withValue(state, property, properties.getString(property.getName()));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String valueName) {
        T value = property.getValue(valueName);
        return value == null ? state : state.setValue(property, value);
    }
}
