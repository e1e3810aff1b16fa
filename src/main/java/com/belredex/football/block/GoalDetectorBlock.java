package com.belredex.football.block;

import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.entity.FootballEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One block of a goal. A ball that enters it on the server and has not scored yet is marked as
 * scored and handed to the block entity, so a goal of several blocks counts each ball once.
 */
public class GoalDetectorBlock extends Block implements EntityBlock {
    public GoalDetectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GoalDetectorBlockEntity(pos, state);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel serverLevel && entity instanceof FootballEntity football && !football.hasScored()
                && level.getBlockEntity(pos) instanceof GoalDetectorBlockEntity detector) {
            football.setHasScored(true);
            detector.handleGoal(serverLevel, football);
        }
    }
}
