/*
 * Holds one pitch's score, match clock and pitch bounds on the server and mirrors them to clients.
 * tryAddScore counts a goal and starts a cooldown that serverTick counts down. It also writes the
 * capped scores into the ScoreboardBlock's TEAM1 and TEAM2 state properties so the block itself
 * shows them. saveAdditional serves both the world save and the client sync tag, so the client HUD
 * reads the values the server holds.
 */
package com.belredex.football.blockentity;

import com.belredex.football.block.ScoreboardBlock;
import com.belredex.football.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ScoreboardBlockEntity extends BlockEntity {
    private int homeScore;
    private int awayScore;
    /**
     * Ticks left during which goals are refused; each accepted goal sets it to
     * GOAL_COOLDOWN_TICKS, i.e. 60 ticks, three seconds at 20 ticks per second.
     */
    private int goalCooldownTicks;
    private static final int GOAL_COOLDOWN_TICKS = 60;
    /**
     * The block state can show at most 9, while the stored scores keep counting past it.
     */
    private static final int MAX_DISPLAY_SCORE = 9;

    // Match state, read by MatchHUDOverlay
    public int matchTicksElapsed = 0;
    /**
     * The HUD compares it as a plain string: "WAITING" hides the HUD, and "FIRST_HALF",
     * "SECOND_HALF", "HALF_TIME" and "FULL_TIME" pick its half label.
     */
    public String matchState = "WAITING";

    // Pitch bounds
    @Nullable public BlockPos pitchCorner1 = null;
    @Nullable public BlockPos pitchCorner2 = null;

    public ScoreboardBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SCOREBOARD.get(), pos, blockState);
    }

    public int getTeam1Score() {
        return homeScore;
    }

    public int getTeam2Score() {
        return awayScore;
    }

    /**
     * Any name other than "Home" or "Away" reads as 0.
     */
    public int getTeamScore(String team) {
        if (team.equals("Home")) return homeScore;
        if (team.equals("Away")) return awayScore;
        return 0;
    }

    public boolean tryAddScore(String team) {
        if (level == null || level.isClientSide() || goalCooldownTicks > 0) {
            return false;
        }

        if (team.equals("Home")) {
            homeScore++;
        } else if (team.equals("Away")) {
            awayScore++;
        } else {
            // An unknown team is rejected before the cooldown starts, so it cannot block a real
            // goal.
            return false;
        }

        goalCooldownTicks = GOAL_COOLDOWN_TICKS;
        setChanged();
        updateBlockStateFromScores();
        return true;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ScoreboardBlockEntity blockEntity) {
        if (blockEntity.goalCooldownTicks > 0) {
            blockEntity.goalCooldownTicks--;
        }
    }

    private void updateBlockStateFromScores() {
        if (level == null) {
            return;
        }

        BlockState state = getBlockState();
        // Each side is capped, e.g. a home score of 12 is displayed as 9.
        BlockState updated = state
            .setValue(ScoreboardBlock.TEAM1, Math.min(homeScore, MAX_DISPLAY_SCORE))
            .setValue(ScoreboardBlock.TEAM2, Math.min(awayScore, MAX_DISPLAY_SCORE));
        // UPDATE_ALL updates neighbours and sends the new state to clients.
        level.setBlock(worldPosition, updated, Block.UPDATE_ALL);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        homeScore = tag.getInt("HomeScore");
        awayScore = tag.getInt("AwayScore");
        goalCooldownTicks = tag.getInt("GoalCooldownTicks");
        matchTicksElapsed = tag.getInt("MatchTicksElapsed");
        matchState = tag.getString("MatchState");
        // A missing corner keeps its current value instead of being cleared.
        if (tag.contains("PitchCorner1")) pitchCorner1 = BlockPos.of(tag.getLong("PitchCorner1"));
        if (tag.contains("PitchCorner2")) pitchCorner2 = BlockPos.of(tag.getLong("PitchCorner2"));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("HomeScore", homeScore);
        tag.putInt("AwayScore", awayScore);
        tag.putInt("GoalCooldownTicks", goalCooldownTicks);
        tag.putInt("MatchTicksElapsed", matchTicksElapsed);
        tag.putString("MatchState", matchState);
        if (pitchCorner1 != null) tag.putLong("PitchCorner1", pitchCorner1.asLong());
        if (pitchCorner2 != null) tag.putLong("PitchCorner2", pitchCorner2.asLong());
    }

    /**
     * On the server, re-applies the saved scores to the block state when the entity loads, so the
     * display matches after a reload.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (level != null && !level.isClientSide()) {
            updateBlockStateFromScores();
        }
    }

    public void resetScores() {
        homeScore = 0;
        awayScore = 0;
        goalCooldownTicks = 0;
        matchTicksElapsed = 0;
        matchState = "WAITING";
        setChanged();
        updateBlockStateFromScores();
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Reuses saveAdditional so clients receive every field, including match state and pitch
        // corners.
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        super.onDataPacket(connection, pkt, registries);
        // Applies the received tag explicitly so the client copy that the HUD reads takes on the
        // server's values.
        this.loadAdditional(pkt.getTag(), registries);
        this.setChanged();
    }
}
