// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk: a 16x16 column's changed blocks and its block entities.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public LevelChunk(Level level, int x, int z) { this.level = level; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : level.generateBlockState(pos);
    }

    /**
     * Always stores the state and returns the previous one, while Minecraft returns null when the
     * state is unchanged.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        blocks.put(pos.immutable(), state);
        return old;
    }

    public Map<BlockPos, BlockState> getChangedBlocks() { return blocks; }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
}
