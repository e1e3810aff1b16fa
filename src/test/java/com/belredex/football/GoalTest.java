/*
 * Server tests of scoring through goal detectors and the scoreboard on a pitch built by the Play
 * helper. They check which side each goal credits, the chat announcement and kickoff message, the
 * ball put back at the kickoff point, the cooldown that stops a second quick goal from counting, a
 * goal with no linked scoreboard, and the 0 to 9 cap on the displayed score.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.belredex.football.block.ScoreboardBlock;
import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class GoalTest {
    private final Play play = new Play();

    private ScoreboardBlockEntity scoreboard() {
        return (ScoreboardBlockEntity) play.level().getBlockEntity(Play.SCOREBOARD);
    }

    private List<FootballEntity> ballsAtKickoff() {
        // This one-block box sits directly above the kickoff point, so the number of balls in it
        // counts the restarts.
        return play.level().getEntitiesOfClass(FootballEntity.class, new AABB(Play.KICKOFF.above()));
    }

    @Test
    void ballKickedIntoEachGoalScoresForTheOtherSideAndRestartsPlay() {
        play.buildPitch();
        // Yaw 180 faces negative z, so the ball runs from z 2 into the goal at z 0; MatchTest
        // shows buildPitch marks that goal as Home, so Away scores.
        play.kick(play.placeBall(10, 2), 180.0F);
        play.game.tick(20);

        BlockState shown = play.level().getBlockState(Play.SCOREBOARD);
        // Team 1 is Home and team 2 is Away, both in the entity and in the block state.
        assertEquals(0, scoreboard().getTeam1Score());
        assertEquals(1, scoreboard().getTeam2Score());
        assertEquals(1, shown.getValue(ScoreboardBlock.TEAM2));
        List<String> chat = Play.chat(play.player(), false);
        assertTrue(chat.contains("⚽ GOAL scored by Dev! ⚽ (Home 0 - 1 Away)"), chat.toString());
        // The side that conceded gets the kickoff.
        assertTrue(chat.contains("Kickoff for Home!"), chat.toString());
        assertEquals(1, ballsAtKickoff().size());

        // 60 ticks, three seconds at 20 ticks a second, lets the goal cooldown run out before the
        // next goal.
        play.game.tick(60);
        // Yaw 0 faces positive z, toward the Away goal at z 40.
        play.kick(play.placeBall(10, 38), 0.0F);
        play.game.tick(20);
        assertEquals(1, play.level().getBlockState(Play.SCOREBOARD).getValue(ScoreboardBlock.TEAM1));
        chat = Play.chat(play.player(), false);
        assertTrue(chat.contains("⚽ GOAL scored by Dev! ⚽ (Home 1 - 1 Away)"), chat.toString());
        // The kickoff message is the last chat line, after the goal announcement.
        assertEquals("Kickoff for Away!", chat.get(chat.size() - 1));
    }

    @Test
    void secondBallWithinThreeSecondsAddsNothingButStillRestarts() {
        play.buildPitch();
        play.kick(play.placeBall(10, 2), 180.0F);
        play.game.tick(20);
        // The second ball reaches the same goal 20 ticks after the first, inside the 60-tick
        // cooldown.
        play.kick(play.placeBall(9, 2), 180.0F);
        play.game.tick(20);

        assertEquals(1, scoreboard().getTeam2Score());
        // Both balls are sent back to kickoff, even though only the first goal counted.
        assertEquals(2, ballsAtKickoff().size());
        assertEquals(1, Play.chat(play.player(), false).stream().filter(m -> m.startsWith("⚽ GOAL")).count());
    }

    @Test
    void unlinkedGoalStillAnnouncesAndRestarts() {
        play.buildPitch();
        BlockPos loose = new BlockPos(20, Play.GROUND + 1, 20);
        // This detector is placed by hand after buildPitch, so it has no scoreboard link.
        play.place(ModItems.GOAL_DETECTOR.get(), loose);
        // Yaw -90 faces positive x, so the ball runs from x 18 to the detector at x 20.
        play.kick(play.placeBall(18, 20), -90.0F);
        play.game.tick(20);

        List<String> chat = Play.chat(play.player(), false);
        // With no scoreboard linked, the announcement carries no score in brackets.
        assertTrue(chat.contains("⚽ GOAL scored by Dev! ⚽"), chat.toString());
        assertTrue(chat.contains("Kickoff for Away!"), chat.toString());
        assertEquals(0, scoreboard().getTeam1Score() + scoreboard().getTeam2Score());
        assertEquals(1, ballsAtKickoff().size());
    }

    @Test
    void scoreboardShowsAtMostNine() {
        play.buildPitch();
        for (int goal = 0; goal < 10; goal++) {
            // Each call returns true because the 60-tick wait clears the cooldown before the next
            // goal.
            assertTrue(scoreboard().tryAddScore("Home"));
            play.game.tick(60);
        }
        assertEquals(10, scoreboard().getTeam1Score());
        // The stored count goes past 9, but the block state stops at the property's maximum.
        assertEquals(9, play.level().getBlockState(Play.SCOREBOARD).getValue(ScoreboardBlock.TEAM1));
    }
}
