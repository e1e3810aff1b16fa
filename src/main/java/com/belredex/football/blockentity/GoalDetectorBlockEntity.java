/*
 * Turns a ball reaching this detector into a goal. handleGoal works out the scoring side from
 * which goal this block guards. It adds the point on the scoreboard block entity at the linked
 * position, announces the goal in chat and restarts play through SetPieceHandler's kickoff.
 * linkToScoreboard sets the link and goal side, and both are saved with the block, so a detector
 * keeps its pairing across reloads.
 */
package com.belredex.football.blockentity;

import com.belredex.football.entity.FootballEntity;
import com.belredex.football.match.PitchData;
import com.belredex.football.match.PitchMatchData;
import com.belredex.football.match.SetPieceHandler;
import com.belredex.football.registry.ModBlockEntities;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GoalDetectorBlockEntity extends BlockEntity {

    /**
     * Null until linkToScoreboard is called; goals are still announced and kicked off without it,
     * but they are not counted.
     */
    @Nullable
    private BlockPos linkedScoreboardPos;
    private String scoringTeam = "Home";
    /**
     * True when this detector sits in the home team's goal, which means a ball arriving here
     * scores for Away.
     */
    private boolean isHomeGoal = false;

    public GoalDetectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GOAL_DETECTOR.get(), pos, state);
    }

    @Nullable
    public BlockPos getLinkedScoreboardPos() {
        return linkedScoreboardPos;
    }

    public String getScoringTeam() {
        return scoringTeam;
    }

    public boolean isHomeGoal() {
        return isHomeGoal;
    }

    /**
     * Stores an immutable copy so a mutable BlockPos the caller reuses cannot move the link later;
     * setChanged marks the entity so the link is saved.
     */
    public void linkToScoreboard(BlockPos scoreboardPos, boolean isHomeGoal) {
        this.linkedScoreboardPos = scoreboardPos.immutable();
        this.isHomeGoal = isHomeGoal;
        setChanged();
    }

    public void linkToScoreboard(BlockPos scoreboardPos) {
        linkToScoreboard(scoreboardPos, false);
    }

    public void toggleScoringTeam() {
        scoringTeam = scoringTeam.equals("Home") ? "Away" : "Home";
        setChanged();
    }

    public void handleGoal(ServerLevel level, FootballEntity football) {
        // The side attacking this goal scores: a home goal gives "Away", otherwise "Home".
        String actualScoringTeam = isHomeGoal ? "Away" : "Home";

        if (linkedScoreboardPos == null) {
            broadcastGoal(level, null, actualScoringTeam, football);
            triggerKickoff(level);
            return;
        }

        BlockEntity blockEntity = level.getBlockEntity(linkedScoreboardPos);
        if (blockEntity instanceof ScoreboardBlockEntity scoreboard) {
            // tryAddScore returns false during the scoreboard's cooldown, so a repeat trigger
            // right after a goal gets no second point or announcement, though the kickoff below
            // still runs.
            if (scoreboard.tryAddScore(actualScoringTeam)) {
                broadcastGoal(level, scoreboard, actualScoringTeam, football);
            }
            triggerKickoff(level);
        } else {
            broadcastGoal(level, null, actualScoringTeam, football);
            triggerKickoff(level);
        }
    }

    /**
     * The team that conceded kicks off, e.g. isHomeGoal true means Home restarts. With no pitch
     * containing this detector, or no kickoff point on it, Home kicks off from a null point.
     */
    private void triggerKickoff(ServerLevel level) {
        PitchMatchData data = PitchMatchData.get(level);
        PitchData pitch = data.findPitchContaining(this.worldPosition);
        
        if (pitch != null && pitch.getKickoffPoint() != null) {
            String kickoffTeam = isHomeGoal ? "Home" : "Away";
            SetPieceHandler.executeKickoff(level, data, pitch.getKickoffPoint(), kickoffTeam, null);
        } else {
            SetPieceHandler.executeKickoff(level, data, null, "Home", null);
        }
    }

    private void broadcastGoal(ServerLevel level, @Nullable ScoreboardBlockEntity scoreboard, String team, FootballEntity football) {
        // Credits the player who last hit the ball; "Unknown" stays when there is no last hitter
        // or that player is offline.
        String scorerName = "Unknown";
        UUID lastHitterUUID = football.getLastHitterUUID();
        if (lastHitterUUID != null) {
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(lastHitterUUID);
            if (player != null) {
                scorerName = player.getName().getString();
            }
        }

        // Scores are read after tryAddScore, so the line already includes this goal, e.g. Home 1 -
        // 0 Away.
        if (scoreboard != null) {
            int homeScore = scoreboard.getTeamScore("Home");
            int awayScore = scoreboard.getTeamScore("Away");
            level.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal("⚽ GOAL scored by " + scorerName + "! ⚽ (Home " + homeScore + " - " + awayScore + " Away)")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
            );
        } else {
            level.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal("⚽ GOAL scored by " + scorerName + "! ⚽")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
            );
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("LinkedScoreboard")) {
            linkedScoreboardPos = BlockPos.of(tag.getLong("LinkedScoreboard"));
        } else {
            linkedScoreboardPos = null;
        }
        if (tag.contains("ScoringTeam")) {
            scoringTeam = tag.getString("ScoringTeam");
        } else {
            scoringTeam = "Home";
        }
        // Unlike the other keys, a missing IsHomeGoal keeps the current value instead of resetting
        // it.
        if (tag.contains("IsHomeGoal")) {
            isHomeGoal = tag.getBoolean("IsHomeGoal");
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (linkedScoreboardPos != null) {
            tag.putLong("LinkedScoreboard", linkedScoreboardPos.asLong());
        }
        tag.putString("ScoringTeam", scoringTeam);
        tag.putBoolean("IsHomeGoal", isHomeGoal);
    }
}
