/*
 * Holds one pitch's layout and match progress and converts it to and from an NBT compound. Two
 * opposite corners define the rectangle, and goals are linked to scoreboards as packed BlockPos
 * longs. The match clock and state are stored with a flag for which corner is the home goal. load
 * rebuilds an instance field by field and keeps the defaults for any absent key.
 */
package com.belredex.football.match;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

public class PitchData {
    @Nullable
    private BlockPos corner1;
    @Nullable
    private BlockPos corner2;
    @Nullable
    private BlockPos kickoffPoint;
    /**
     * Keys and values are the BlockPos.asLong forms of a goal and its scoreboard, and BlockPos.of
     * turns them back into positions.
     */
    private final Map<Long, Long> goalToScoreboardLinks = new HashMap<>();
    private int matchTicksElapsed = 0;
    private MatchState matchState = MatchState.WAITING;
    /**
     * Saved with the pitch, and left true when a loaded tag lacks the key.
     */
    private boolean corner1IsHomeGoal = true; // Default: corner1 is home goal

    public enum MatchState {
        WAITING, // No match active
        FIRST_HALF,
        HALF_TIME,
        SECOND_HALF,
        FULL_TIME
    }

    @Nullable
    public BlockPos getCorner1() {
        return corner1;
    }

    @Nullable
    public BlockPos getCorner2() {
        return corner2;
    }

    @Nullable
    public BlockPos getKickoffPoint() {
        return kickoffPoint;
    }

    /**
     * A pitch counts as set up only when both corners exist; the kickoff point is optional.
     */
    public boolean hasPitch() {
        return corner1 != null && corner2 != null;
    }

    public void setCorner1(BlockPos pos) {
        // immutable() keeps a fixed copy when a mutable position is passed, so later moves of the
        // caller's cursor do not shift the corner.
        this.corner1 = pos.immutable();
    }

    public void setCorner2(BlockPos pos) {
        this.corner2 = pos.immutable();
    }

    public void setKickoffPoint(BlockPos pos) {
        this.kickoffPoint = pos.immutable();
    }

    /**
     * Returns the live map, not a copy, so callers edit links directly.
     */
    public Map<Long, Long> getGoalToScoreboardLinks() {
        return goalToScoreboardLinks;
    }

    public int getMatchTicksElapsed() {
        return matchTicksElapsed;
    }

    public void setMatchTicksElapsed(int ticks) {
        this.matchTicksElapsed = ticks;
    }

    public MatchState getMatchState() {
        return matchState;
    }

    public void setMatchState(MatchState state) {
        this.matchState = state;
    }

    public boolean isCorner1HomeGoal() {
        return corner1IsHomeGoal;
    }

    public void setCorner1IsHomeGoal(boolean value) {
        this.corner1IsHomeGoal = value;
    }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();

        if (corner1 != null) {
            tag.putLong("Corner1", corner1.asLong());
        }

        if (corner2 != null) {
            tag.putLong("Corner2", corner2.asLong());
        }

        if (kickoffPoint != null) {
            tag.putLong("KickoffPoint", kickoffPoint.asLong());
        }

        // Store match state
        tag.putInt("MatchTicksElapsed", matchTicksElapsed);
        // The state is stored by enum name, so a name that load cannot match falls back to
        // WAITING.
        tag.putString("MatchState", matchState.name());
        tag.putBoolean("Corner1IsHomeGoal", corner1IsHomeGoal);

        ListTag links = new ListTag();
        goalToScoreboardLinks.forEach((goalLong, scoreboardLong) -> {
            CompoundTag linkTag = new CompoundTag();
            linkTag.putLong("Goal", goalLong);
            linkTag.putLong("Scoreboard", scoreboardLong);
            links.add(linkTag);
        });
        tag.put("GoalLinks", links);

        return tag;
    }

    /**
     * Absent keys keep the defaults: no corners or kickoff point, clock 0, WAITING, and corner1 as
     * the home goal.
     */
    public static PitchData load(CompoundTag tag, HolderLookup.Provider registries) {
        PitchData data = new PitchData();

        if (tag.contains("Corner1")) {
            data.corner1 = BlockPos.of(tag.getLong("Corner1"));
        }

        if (tag.contains("Corner2")) {
            data.corner2 = BlockPos.of(tag.getLong("Corner2"));
        }

        if (tag.contains("KickoffPoint")) {
            data.kickoffPoint = BlockPos.of(tag.getLong("KickoffPoint"));
        }

        if (tag.contains("MatchTicksElapsed")) {
            data.matchTicksElapsed = tag.getInt("MatchTicksElapsed");
        }

        if (tag.contains("MatchState")) {
            try {
                // valueOf throws IllegalArgumentException for an unknown name, and that case is
                // caught below and mapped to WAITING.
                data.matchState = MatchState.valueOf(tag.getString("MatchState"));
            } catch (IllegalArgumentException e) {
                data.matchState = MatchState.WAITING;
            }
        }

        if (tag.contains("Corner1IsHomeGoal")) {
            data.corner1IsHomeGoal = tag.getBoolean("Corner1IsHomeGoal");
        }

        // getList returns an empty list when the key is missing or holds another type, so the cast
        // below only ever sees compound tags.
        ListTag links = tag.getList("GoalLinks", Tag.TAG_COMPOUND);
        for (Tag linkTagRaw : links) {
            CompoundTag linkTag = (CompoundTag) linkTagRaw;
            // If a goal appears twice, the later entry's scoreboard replaces the earlier one.
            data.goalToScoreboardLinks.put(linkTag.getLong("Goal"), linkTag.getLong("Scoreboard"));
        }

        return data;
    }
}
