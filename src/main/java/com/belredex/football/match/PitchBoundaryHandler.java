/*
 * Runs match logic on the server once per level tick: it fetches the level's PitchMatchData,
 * advances its cooldown, and stops there unless a pitch exists. Otherwise it asks every loaded
 * football to check itself against that data. It then walks each pitch, advancing its clock,
 * switching halves, freezing balls and announcing results. Each pitch's clock, state and corners
 * are then copied into the first scoreboard block entity found inside its X/Z bounds and re-sent
 * to clients with a block update. Progress is counted in ticks and held in PitchData, and changes
 * are marked dirty so they are saved.
 */
package com.belredex.football.match;

import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.util.TeamUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "ejderhakralsfootballmod")
public class PitchBoundaryHandler {
    /**
     * Length of each half in ticks, which is three minutes at the standard 20 ticks per second.
     * The clock is compared with >=, so a half that stands at 3599 elapsed ends on the tick that
     * brings it to 3600.
     */
    private static final int HALF_DURATION_TICKS = 3600;

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        // Only the post-tick server event does work, and the pattern match binds serverLevel for
        // the entity queries and saved data below.
        if (event.getLevel().isClientSide() || !(event.getLevel() instanceof ServerLevel serverLevel))
            return;

        PitchMatchData data = PitchMatchData.get(serverLevel);
        // The cooldown advances before the pitch check, so it keeps counting even when no pitch is
        // set.
        data.tickCooldown();

        if (!data.hasPitch()) {
            return;
        }

        // Check out-of-bounds for all football entities in the level
        List<FootballEntity> footballs = serverLevel.getEntitiesOfClass(FootballEntity.class,
                new AABB(-Level.MAX_LEVEL_SIZE, serverLevel.getMinBuildHeight(), -Level.MAX_LEVEL_SIZE, Level.MAX_LEVEL_SIZE,
                        serverLevel.getMaxBuildHeight(), Level.MAX_LEVEL_SIZE));

        // The box covers the full ±MAX_LEVEL_SIZE world limit and build height, so every loaded
        // football is checked, including ones far from any pitch.
        for (FootballEntity football : footballs) {
            football.checkOutOfBounds(serverLevel, data);
        }

        // Update match states
        tickMatchStates(serverLevel, data);
    }

    private static void tickMatchStates(ServerLevel level, PitchMatchData data) {
        // Check each pitch's match state
        for (int i = 0; i < data.getPitchCount(); i++) {
            // Pitches are reached by setting the current index on data and reading it back, not by
            // direct lookup.
            data.setCurrentPitchIndex(i);
            PitchData pitch = data.getCurrentPitch();

            // Null or unconfigured slots are skipped entirely, including the HUD update at the end
            // of the loop body.
            if (pitch == null || !pitch.hasPitch())
                continue;

            PitchData.MatchState state = pitch.getMatchState();

            switch (state) {
                case FIRST_HALF, SECOND_HALF -> {
                    // The clock grows only in the two playing halves, and WAITING, HALF_TIME and
                    // FULL_TIME leave it unchanged. Marking dirty on every tick keeps the saved
                    // clock current.
                    pitch.setMatchTicksElapsed(pitch.getMatchTicksElapsed() + 1);
                    data.setDirty(); // Mark dirty on tick

                    // Check for half-time or full-time
                    if (pitch.getMatchTicksElapsed() >= HALF_DURATION_TICKS) {
                        // The state read before the increment decides the transition. A first half
                        // moves to HALF_TIME and stops there. A second half moves to FULL_TIME and
                        // is settled at once by handleFullTime, which puts the pitch back to
                        // WAITING with a zero clock.
                        if (state == PitchData.MatchState.FIRST_HALF) {
                            pitch.setMatchState(PitchData.MatchState.HALF_TIME);
                            data.setDirty(); // Mark dirty on state change
                            // Freeze football
                            freezeFootball(level, pitch);
                            // Broadcast
                            level.getServer().getPlayerList()
                                    .broadcastSystemMessage(Component.literal("HALF TIME!")
                                            .withStyle(ChatFormatting.BOLD, ChatFormatting.RED), false);
                        } else if (state == PitchData.MatchState.SECOND_HALF) {
                            pitch.setMatchState(PitchData.MatchState.FULL_TIME);
                            data.setDirty(); // Mark dirty on state change
                            // Freeze football
                            freezeFootball(level, pitch);
                            // Handle full-time
                            handleFullTime(level, data, pitch);
                        }
                    }
                }
                case HALF_TIME -> {
                    // Nothing happens during half-time
                }
            }

            // Update scoreboard HUD data
            sendHUDUpdates(level, pitch);
        }
    }

    /**
     * Zeroes the velocity of every football whose block position lies inside the pitch's X/Z
     * rectangle, corners included, at any height. Balls outside keep moving. This call only stops
     * balls once and does nothing to hold them still on later ticks.
     */
    private static void freezeFootball(ServerLevel level, PitchData pitch) {
        List<FootballEntity> footballs = level.getEntitiesOfClass(FootballEntity.class,
                new AABB(-Level.MAX_LEVEL_SIZE, level.getMinBuildHeight(), -Level.MAX_LEVEL_SIZE, Level.MAX_LEVEL_SIZE,
                        level.getMaxBuildHeight(), Level.MAX_LEVEL_SIZE));

        for (FootballEntity ball : footballs) {
            // The bounds are rebuilt for each ball, and if either corner is missing no ball is
            // touched.
            if (pitch.getCorner1() != null && pitch.getCorner2() != null) {
                int minX = Math.min(pitch.getCorner1().getX(), pitch.getCorner2().getX());
                int maxX = Math.max(pitch.getCorner1().getX(), pitch.getCorner2().getX());
                int minZ = Math.min(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());
                int maxZ = Math.max(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());

                // blockPosition floors the entity position, so a ball at x = 9.7 counts as block 9
                // and is inside a pitch spanning 0 to 9.
                BlockPos ballPos = ball.blockPosition();
                if (ballPos.getX() >= minX && ballPos.getX() <= maxX &&
                        ballPos.getZ() >= minZ && ballPos.getZ() <= maxZ) {
                    ball.setDeltaMovement(0, 0, 0);
                }
            }
        }
    }

    /**
     * Reads the final score, announces it to every player on the server and sends each player a
     * personal title. It then clears the scoreboard and returns the pitch to WAITING.
     */
    private static void handleFullTime(ServerLevel level, PitchMatchData data, PitchData pitch) {
        // Find the scoreboard for this pitch to get scores
        int homeScore = 0;
        int awayScore = 0;
        ScoreboardBlockEntity scoreboardEntity = null;

        // Use the first linked scoreboard that still exists
        for (Map.Entry<Long, Long> entry : pitch.getGoalToScoreboardLinks().entrySet()) {
            BlockPos scoreboardPos = BlockPos.of(entry.getValue());
            BlockEntity be = level.getBlockEntity(scoreboardPos);
            if (be instanceof ScoreboardBlockEntity sb) {
                scoreboardEntity = sb;
                homeScore = sb.getTeamScore("Home");
                awayScore = sb.getTeamScore("Away");
                break;
            }
        }

        // Broadcast final result
        String resultMessage;
        // With Home 2 and Away 1 this yields "FULL TIME! Home 2 - 1 Away. Home Wins!".
        if (homeScore > awayScore) {
            resultMessage = "FULL TIME! Home " + homeScore + " - " + awayScore + " Away. Home Wins!";
        } else if (awayScore > homeScore) {
            resultMessage = "FULL TIME! Home " + homeScore + " - " + awayScore + " Away. Away Wins!";
        } else {
            resultMessage = "FULL TIME! It's a Tie! Home " + homeScore + " - " + awayScore + " Away.";
        }

        level.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal(resultMessage).withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD), false);

        // Show "YOU WON!" or "YOU LOST!" title to each player
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
            String playerTeam = TeamUtils.getPlayerTeam(player);
            Component titleText;

            if (homeScore > awayScore) {
                if (playerTeam.equals("Home")) {
                    titleText = Component.literal("YOU WON!").withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD);
                } else if (playerTeam.equals("Away")) {
                    titleText = Component.literal("YOU LOST!").withStyle(ChatFormatting.BOLD, ChatFormatting.RED);
                } else {
                    titleText = Component.literal("TIE!").withStyle(ChatFormatting.BOLD, ChatFormatting.WHITE);
                }
            } else if (awayScore > homeScore) {
                if (playerTeam.equals("Away")) {
                    titleText = Component.literal("YOU WON!").withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD);
                } else if (playerTeam.equals("Home")) {
                    titleText = Component.literal("YOU LOST!").withStyle(ChatFormatting.BOLD, ChatFormatting.RED);
                } else {
                    titleText = Component.literal("TIE!").withStyle(ChatFormatting.BOLD, ChatFormatting.WHITE);
                }
            } else {
                titleText = Component.literal("TIE!").withStyle(ChatFormatting.BOLD, ChatFormatting.WHITE);
            }

            // Send title packet directly
            player.connection.send(new ClientboundSetTitleTextPacket(titleText));
        }

        // Clear the scoreboard's goals
        if (scoreboardEntity != null) {
            // Scores are cleared only after the messages are built, because homeScore and
            // awayScore already hold copies.
            scoreboardEntity.resetScores();
        }

        // Reset the pitch so a new match can start
        pitch.setMatchState(PitchData.MatchState.WAITING);
        pitch.setMatchTicksElapsed(0);
        data.setDirty();
    }

    /**
     * Writes the pitch's clock, state name and corners into the public fields of the scoreboard
     * inside the pitch. It then marks the block entity changed for saving and sends a block update
     * with the same old and new state so the block is re-sent to clients. This runs for every
     * configured pitch on every tick, whatever the match state.
     */
    private static void sendHUDUpdates(ServerLevel level, PitchData pitch) {
        // Find scoreboard within pitch bounds and update its HUD data
        BlockPos scoreboardPos = findScoreboardInPitch(level, pitch);
        if (scoreboardPos != null) {
            BlockEntity be = level.getBlockEntity(scoreboardPos);
            if (be instanceof ScoreboardBlockEntity scoreboard) {
                // Update HUD data
                scoreboard.matchTicksElapsed = pitch.getMatchTicksElapsed();
                scoreboard.matchState = pitch.getMatchState().name();
                scoreboard.pitchCorner1 = pitch.getCorner1();
                scoreboard.pitchCorner2 = pitch.getCorner2();
                scoreboard.setChanged();

                // Notify block update
                level.sendBlockUpdated(scoreboardPos, scoreboard.getBlockState(), scoreboard.getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    /**
     * Returns the position of the first scoreboard block entity inside the pitch's X/Z rectangle.
     * It returns null when a corner is missing or no scoreboard is found.
     */
    private static BlockPos findScoreboardInPitch(ServerLevel level, PitchData pitch) {
        if (pitch.getCorner1() == null || pitch.getCorner2() == null) {
            return null;
        }

        int minX = Math.min(pitch.getCorner1().getX(), pitch.getCorner2().getX());
        int maxX = Math.max(pitch.getCorner1().getX(), pitch.getCorner2().getX());
        int minZ = Math.min(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());
        int maxZ = Math.max(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());

        // Check chunks that overlap with pitch bounds
        int chunkMinX = minX >> 4;
        int chunkMaxX = maxX >> 4;
        int chunkMinZ = minZ >> 4;
        int chunkMaxZ = maxZ >> 4;

        for (int cx = chunkMinX; cx <= chunkMaxX; cx++) {
            for (int cz = chunkMinZ; cz <= chunkMaxZ; cz++) {
                // On a server level, getChunk returns the full chunk and loads it if needed, so a
                // large pitch can touch many chunks on each tick.
                LevelChunk chunk = level.getChunk(cx, cz);
                for (BlockEntity be : chunk.getBlockEntities().values()) {
                    if (be instanceof ScoreboardBlockEntity) {
                        BlockPos pos = be.getBlockPos();
                        // Edge chunks can hold scoreboards outside the pitch, so the exact block
                        // bounds are checked again, and Y is ignored.
                        if (pos.getX() >= minX && pos.getX() <= maxX &&
                                pos.getZ() >= minZ && pos.getZ() <= maxZ) {
                            return pos;
                        }
                    }
                }
            }
        }

        return null;
    }
}
