/*
 * Keeps a scoreboard's two scores as block-state properties so the block's look can follow them,
 * and pairs the block with a ScoreboardBlockEntity that holds the real counts. Only a server level
 * gets a ticker, which calls the entity's static serverTick once per tick.
 */
package com.belredex.football.block;

import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Shows the score of its ScoreboardBlockEntity: TEAM1 is Home and TEAM2 is Away, each 0 to 9.
 */
public class ScoreboardBlock extends Block implements EntityBlock {
    /**
     * A state can never hold more than 9, so a larger count shows as 9; GoalTest checks that a
     * stored 10 still displays 9.
     */
    public static final IntegerProperty TEAM1 = IntegerProperty.create("team1", 0, 9);
    public static final IntegerProperty TEAM2 = IntegerProperty.create("team2", 0, 9);

    public ScoreboardBlock(Properties properties) {
        super(properties);
        // Both properties start at 0, so a newly placed board reads 0-0; this works only because
        // the Block constructor has already called createBlockStateDefinition, which adds the two
        // properties.
        this.registerDefaultState(this.stateDefinition.any().setValue(TEAM1, 0).setValue(TEAM2, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TEAM1, TEAM2);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ScoreboardBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the scoreboard, which counts the goal cooldown down.
     */
    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The type check is what makes the unchecked cast sound: the scoreboard ticker is handed
        // out only for the scoreboard's own block entity type, and every other type gets null.
        return !level.isClientSide() && type == ModBlockEntities.SCOREBOARD.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<ScoreboardBlockEntity>) ScoreboardBlockEntity::serverTick : null;
    }
}
