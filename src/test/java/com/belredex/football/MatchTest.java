/*
 * Server-side tests of setting up and playing a match through the Play helper. They cover the
 * referee wand's modes for making, linking and removing pitches, and the whistle running kickoff,
 * half time, second half and full time. They also check the ball's kick, chip, header, push and
 * rest, the stat changes from boots, gloves and jerseys, and that pitches, scores, links, balls
 * and jersey colours survive a restart. The helpers read the level's PitchMatchData and the block
 * entities at the fixed positions Play provides.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.component.JerseyColorData;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.match.PitchData;
import com.belredex.football.match.PitchMatchData;
import com.belredex.football.registry.ModDataComponents;
import com.belredex.football.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MatchTest {
    private final Play play = new Play();

    private PitchMatchData data() {
        return PitchMatchData.get(play.level());
    }

    private GoalDetectorBlockEntity detector(BlockPos pos) {
        return (GoalDetectorBlockEntity) play.level().getBlockEntity(pos);
    }

    private ScoreboardBlockEntity scoreboard() {
        return (ScoreboardBlockEntity) play.level().getBlockEntity(Play.SCOREBOARD);
    }

    private long whistles() {
        // Counts the whistle sound packets sent to this player's connection, so each blown whistle
        // is counted once.
        return play.player().connection.getSentPackets().stream()
                .filter(p -> p instanceof ClientboundSoundPacket s && s.sound().getLocation().toString().equals("ejderhakralsfootballmod:referee_whistle")).count();
    }

    @Test
    void refereeWandSetsUpLinksAndRemovesPitches() {
        Play.hold(play.player(), ModItems.REFEREE_WAND.get());
        // The first use in air moves the wand from its starting mode to Set Pitch Corner 2.
        play.clickAir();
        assertEquals("Wand mode: Set Pitch Corner 2", Play.lastActionBar(play.player()));
        play.clickAir();
        play.click(Play.KICKOFF);
        // A block click before any corners are set is refused, and no pitch is made.
        assertEquals("Error: Set corners first!", Play.lastActionBar(play.player()));
        assertEquals(0, data().getPitchCount());

        play.buildPitch();
        assertEquals(1, data().getPitchCount());
        assertTrue(Play.chat(play.player(), true).contains("Pitch Created!"));
        // buildPitch ends by linking the three detectors at z 40, so the last action bar reports
        // them.
        assertEquals("Linked 3 goal detectors as Away goal", Play.lastActionBar(play.player()));
        for (int x = 9; x <= 11; x++) {
            // The detectors at x 9 to 11 and z 0 form the Home goal, and those at z 40 form the
            // Away goal.
            assertTrue(detector(new BlockPos(x, Play.GROUND + 1, 0)).isHomeGoal());
            assertFalse(detector(new BlockPos(x, Play.GROUND + 1, 40)).isHomeGoal());
            assertEquals(Play.SCOREBOARD, detector(new BlockPos(x, Play.GROUND + 1, 40)).getLinkedScoreboardPos());
        }

        play.click(Play.SCOREBOARD);
        // A scoreboard click before any detector has been chosen is refused.
        assertEquals("Right-click a Goal Detector first.", Play.lastActionBar(play.player()));
        BlockPos outside = new BlockPos(30, Play.GROUND + 1, 20);
        play.place(ModItems.SCOREBOARD.get(), outside);
        Play.hold(play.player(), ModItems.REFEREE_WAND.get());
        // Three presses step the wand to the mode in which a detector and then a scoreboard are
        // clicked.
        for (int i = 0; i < 3; i++) play.clickAir();
        play.click(Play.HOME_GOAL);
        play.click(outside);
        // The scoreboard at x 30 lies outside the pitch, so the link is refused.
        assertEquals("Error: Scoreboard must be within a pitch!", Play.lastActionBar(play.player()));

        play.clickAir();
        assertEquals("Wand mode: Remove Pitch", Play.lastActionBar(play.player()));
        play.click(outside);
        assertEquals("No pitch found at this location", Play.lastActionBar(play.player()));
        // Clicking a block inside the pitch removes that pitch.
        play.click(Play.KICKOFF);
        assertEquals("Pitch Removed!", Play.lastActionBar(play.player()));
        assertEquals(0, data().getPitchCount());

        // Removing a pitch before the selected one keeps that pitch selected.
        List<PitchData> pitches = List.of(new PitchData(), new PitchData(), new PitchData());
        pitches.forEach(data()::addPitch);
        data().setCurrentPitchIndex(1);
        // Without the adjustment, index 1 would point at the old third pitch once the list shifts
        // down.
        data().removePitch(pitches.get(0));
        assertSame(pitches.get(1), data().getCurrentPitch());
    }

    @Test
    void whistleRunsBothHalvesAndFullTime() {
        play.buildPitch();
        play.standAt(play.player(), 10.5, 10.5, 0.0F);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        play.game.tick(100);
        PitchData pitch = data().getCurrentPitch();
        // With no match running, the 100 ticks leave the elapsed count at 0.
        assertEquals(0, pitch.getMatchTicksElapsed());

        play.clickAir();
        assertEquals(PitchData.MatchState.FIRST_HALF, pitch.getMatchState());
        assertTrue(Play.chat(play.player(), false).contains("KICKOFF!"));
        assertEquals(1, whistles());
        play.clickAir();
        // A second press straight away sends no whistle; after 60 ticks the whistle sounds again.
        assertEquals(1, whistles());
        play.game.tick(60);
        play.clickAir();
        assertEquals(2, whistles());

        FootballEntity ball = play.placeBall(10, 30);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        // The first half is 3600 ticks: 60 have passed and 2 are held back, so the kick lands at
        // 3598 and play stops at 3600.
        play.game.tick(3600 - 60 - 2);
        play.kick(ball, 0.0F);
        play.game.tick(1);
        assertTrue(ball.getDeltaMovement().horizontalDistance() > 0.1);
        play.game.tick(1);
        assertEquals(PitchData.MatchState.HALF_TIME, pitch.getMatchState());
        assertTrue(Play.chat(play.player(), false).contains("HALF TIME!"));
        // Half time stops the ball dead.
        assertEquals(Vec3.ZERO, ball.getDeltaMovement());
        play.game.tick(100);
        // The clock holds at 3600 through half time.
        assertEquals(3600, pitch.getMatchTicksElapsed());

        // An Away goal scored at half time becomes the result announced at full time.
        scoreboard().tryAddScore("Away");
        play.clickAir();
        assertEquals(PitchData.MatchState.SECOND_HALF, pitch.getMatchState());
        assertTrue(Play.chat(play.player(), false).contains("SECOND HALF STARTED!"));
        // The second half swaps which goal counts as Home.
        assertFalse(detector(Play.HOME_GOAL).isHomeGoal());
        assertTrue(detector(Play.AWAY_GOAL).isHomeGoal());

        play.game.tick(3600);
        assertTrue(Play.chat(play.player(), false).contains("FULL TIME! Home 0 - 1 Away. Away Wins!"));
        assertEquals(PitchData.MatchState.WAITING, pitch.getMatchState());
        // Full time resets the score to 0 and sets the board's state to WAITING.
        assertEquals(0, scoreboard().getTeam2Score());
        assertEquals("WAITING", scoreboard().matchState);
    }

    @Test
    void ballIsKickedChippedHeadedPushedAndComesToRest() {
        FootballEntity ball = play.placeBall(4, 4);
        play.game.tick(10);
        play.kick(ball, 30.0F);
        Vec3 kick = ball.getDeltaMovement();
        Vec3 look = play.player().getLookAngle();
        // The horizontal kick must be parallel to the look (cross product 0) and forward (dot
        // product above 0.5), with a fixed lift of 0.05.
        assertEquals(0.0, kick.x * look.z - kick.z * look.x, 1e-9);
        assertTrue(kick.x * look.x + kick.z * look.z > 0.5);
        assertEquals(0.05, kick.y, 1e-9);
        // A player with no jersey touches the ball as team None.
        assertEquals("None", ball.getLastTouchTeam());
        play.game.tick(100);
        Vec3 rest = ball.position();
        play.game.tick(10);
        // After 100 ticks the ball has stopped, and 10 more ticks leave it exactly where it was.
        assertEquals(rest, ball.position());

        // Sneaking turns a kick into a chip, with at least 0.42 upward and half the normal
        // horizontal speed.
        play.player().setShiftKeyDown(true);
        play.game.tick(10);
        play.kick(ball, 0.0F);
        Vec3 chip = ball.getDeltaMovement();
        assertTrue(chip.y >= 0.42, chip.toString());
        assertEquals(0.5 * Math.hypot(kick.x, kick.z), Math.hypot(chip.x, chip.z), 1e-6);
        boolean bounced = false;
        double lastY = 0;
        for (int t = 0; t < 60 && !bounced; t++) {
            play.game.tick(1);
            // A bounce is an upward velocity right after the ball fell faster than 0.08 per tick.
            bounced = ball.getDeltaMovement().y > 0 && lastY < -0.08;
            lastY = ball.getDeltaMovement().y;
        }
        assertTrue(bounced);
        play.player().setShiftKeyDown(false);

        for (double feet : new double[] { Play.GROUND + 1, -59.5 }) {
            play.game.tick(100);
            ball.setDeltaMovement(0, 0.3, 0);
            play.game.tick(2);
            play.player().moveTo(ball.getX(), feet, ball.getZ() - 2, 0.0F, -30.0F);
            play.mc().gameMode.attack(play.mc().player, ball);
            double header = Math.max(play.player().getLookAngle().y * 0.4, 0.05);
            // The header lift, 0.4 times the look's y with a floor of 0.05, is expected only from
            // the raised position at -59.5; from feet at GROUND + 1 it must not match.
            assertEquals(feet > Play.GROUND + 1, Math.abs(header - ball.getDeltaMovement().y) < 1e-9, "header from " + feet);
        }

        play.game.tick(100);
        Vec3 before = ball.position();
        ball.hurt(new DamageSource("generic", null, null), 5.0F);
        play.game.tick(5);
        // Damage does not move the ball.
        assertEquals(before, ball.position());

        play.player().moveTo(ball.getX() - 1.2, ball.getY(), ball.getZ(), -90.0F, 0.0F);
        play.player().setDeltaMovement(0.2, 0, 0);
        play.game.tick(1);
        // The player stands 1.2 blocks west of the ball, facing east and moving east at 0.2 per
        // tick; contact must push the ball faster than 0.5 along x.
        assertTrue(ball.getDeltaMovement().x > 0.5, ball.getDeltaMovement().toString());
    }

    @Test
    void bootsGlovesAndJerseysChangeThePlayer() {
        assertEquals(0.1, play.player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        Play.wear(play.player(), EquipmentSlot.FEET, ModItems.FOOTBALLER_BOOTS.get());
        // Base speed is 0.1; the boots raise it to 0.16 and add no armour.
        assertEquals(0.16, play.player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0, play.player().getArmorValue());

        Play.hold(play.player(), ModItems.GOALKEEPER_GLOVES.get());
        // The gloves give reach only in the main hand: 8 for entities and 9.5 for blocks, and
        // entity reach drops back to 3 in the off hand.
        assertEquals(8.0, play.player().entityInteractionRange(), 1e-9);
        assertEquals(9.5, play.player().blockInteractionRange(), 1e-9);
        play.player().setItemInHand(InteractionHand.OFF_HAND, play.player().getMainHandItem());
        play.player().setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertEquals(3.0, play.player().entityInteractionRange(), 1e-9);

        Play.wear(play.player(), EquipmentSlot.CHEST, ModItems.AWAY_CHESTPLATE_SPLIT.get());
        Play.wear(play.player(), EquipmentSlot.LEGS, ModItems.HOME_LEGGINGS.get());
        // The split away jersey and the home shorts give 5 armour together.
        assertEquals(5, play.player().getArmorValue());
    }

    @Test
    void restartKeepsPitchesMatchScoresLinksBallAndJerseys() {
        play.buildPitch();
        ItemStack jersey = new ItemStack(ModItems.HOME_CHESTPLATE.get());
        jersey.set(ModDataComponents.JERSEY_COLORS.get(), new JerseyColorData(0x112233, 0x445566));
        play.player().setItemSlot(EquipmentSlot.CHEST, jersey);
        play.standAt(play.player(), 10.5, 10.5, 0.0F);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        play.clickAir();
        // Kicked toward the Away goal at z 40 by a player in a Home jersey, this ball scores for
        // Home.
        play.kick(play.placeBall(10, 38), 0.0F);
        play.game.tick(100);
        // Yaw 90 sends this ball west, so it stays unscored with this player as its last hitter.
        play.kick(play.placeBall(5, 30), 90.0F);
        play.game.tick(30);
        // The box covers the pitch from x 0 to 21 and z 0 to 41, below y 0.
        List<FootballEntity> balls = play.level().getEntitiesOfClass(FootballEntity.class, new AABB(0, -64, 0, 21, 0, 41));

        // Every check below runs on the restarted game's level, so each value must survive the
        // restart.
        Play restarted = new Play(play.game.restart());
        PitchMatchData data = PitchMatchData.get(restarted.level());
        assertEquals(1, data.getPitchCount());
        PitchData pitch = data.getCurrentPitch();
        assertEquals(PitchData.MatchState.FIRST_HALF, pitch.getMatchState());
        // 130 ticks are the 100 and 30 ticked after kickoff.
        assertEquals(130, pitch.getMatchTicksElapsed());
        assertEquals(Play.KICKOFF, pitch.getKickoffPoint());
        // There are six links, three detectors for each goal.
        assertEquals(6, pitch.getGoalToScoreboardLinks().size());
        assertEquals(1, data.getHomeScore(restarted.level()));
        assertEquals(0, data.getAwayScore(restarted.level()));
        GoalDetectorBlockEntity home = (GoalDetectorBlockEntity) restarted.level().getBlockEntity(Play.HOME_GOAL);
        GoalDetectorBlockEntity away = (GoalDetectorBlockEntity) restarted.level().getBlockEntity(Play.AWAY_GOAL);
        assertTrue(home.isHomeGoal());
        assertFalse(away.isHomeGoal());
        assertEquals(Play.SCOREBOARD, home.getLinkedScoreboardPos());
        assertEquals(balls.size(), restarted.level().getEntitiesOfClass(FootballEntity.class, new AABB(0, -64, 0, 21, 0, 41)).size());
        List<FootballEntity> kicked = restarted.level().getEntitiesOfClass(FootballEntity.class, new AABB(0, -64, 0, 21, 0, 41),
                ball -> !ball.hasScored() && ball.getLastHitterUUID() != null);
        // Only the second ball is unscored with a recorded hitter.
        assertEquals(1, kicked.size());
        assertEquals("Home", kicked.get(0).getLastTouchTeam());
        assertEquals(restarted.player().getUUID(), kicked.get(0).getLastHitterUUID());
        assertEquals(new JerseyColorData(0x112233, 0x445566), restarted.player().getItemBySlot(EquipmentSlot.CHEST).get(ModDataComponents.JERSEY_COLORS.get()));
    }
}
