/*
 * Plays team features through Play as players would and reads each outcome from what a player was
 * sent: linking a goal detector with the sneaking whistle, the set piece and team named when the
 * ball leaves the pitch, and the full-time titles. A player's team follows the jersey armour worn;
 * a Home chestplate or Away leggings is enough, and a player with neither is None.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.registry.ModItems;
import com.belredex.football.util.TeamUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TeamsTest {
    /**
     * Under JUnit's default per-method lifecycle a new instance is made for each test, so each
     * test starts its own game through Launcher.start.
     */
    private final Play play = new Play();

    @Test
    void sneakUsingTheWhistleSelectsAScoreboardThenLinksADetector() {
        BlockPos scoreboard = new BlockPos(4, Play.GROUND + 1, 4);
        BlockPos detector = new BlockPos(6, Play.GROUND + 1, 4);
        play.place(ModItems.SCOREBOARD.get(), scoreboard);
        play.place(ModItems.GOAL_DETECTOR.get(), detector);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        play.player().setShiftKeyDown(true);

        // Clicking the detector before any scoreboard is selected draws the warning; the
        // scoreboard has to be clicked first.
        play.click(detector);
        assertEquals("No scoreboard selected! Sneak-use the whistle on a scoreboard first.", Play.lastActionBar(play.player()));
        play.click(scoreboard);
        assertEquals("Scoreboard selected at 4, -60, 4", Play.lastActionBar(play.player()));
        play.click(detector);
        assertEquals("Goal detector linked to scoreboard at 4, -60, 4", Play.lastActionBar(play.player()));
        assertEquals(scoreboard, ((GoalDetectorBlockEntity) play.level().getBlockEntity(detector)).getLinkedScoreboardPos());
    }

    @Test
    void ballLeavingThePitchGivesTheRightSetPieceToTheRightTeam() {
        ServerPlayer away = play.game.join("Visitor");
        Play.wear(play.player(), EquipmentSlot.CHEST, ModItems.HOME_CHESTPLATE.get());
        Play.wear(away, EquipmentSlot.LEGS, ModItems.AWAY_LEGGINGS.get());
        play.buildPitch();

        // Yaw 90 puts the Home kicker two blocks toward +x, facing -x, so the ball at x 1 crosses
        // the touchline at x 0: Away gets the throw-in and the ball.
        play.kick(play.placeBall(1, 10), 90.0F);
        play.game.tick(20);
        List<String> chat = Play.chat(play.player(), false);
        assertEquals("Throw-in for Away!", chat.get(chat.size() - 1));
        assertEquals(1, away.getInventory().countItem(ModItems.FOOTBALL.get()));
        assertEquals("The ball is yours, Away!", Play.lastActionBar(away));

        play.game.tick(40);
        // Yaw 180 puts the kicker two blocks toward +z, so the ball crosses Home's end line at z
        // 0, outside the goal at x 9 to 11: a corner for Away.
        play.kick(play.placeBall(3, 1), 180.0F);
        play.game.tick(20);
        chat = Play.chat(play.player(), false);
        assertEquals("Corner Kick for Away!", chat.get(chat.size() - 1));

        play.game.tick(40);
        FootballEntity ball = play.placeBall(3, 1);
        away.moveTo(3.5, Play.GROUND + 1, 3.5, 180.0F, 0.0F);
        // Away, two blocks toward +z, sends the ball over the same line, so Home gets a goal kick
        // and the ball.
        away.attack(ball);
        play.game.tick(20);
        chat = Play.chat(play.player(), false);
        assertEquals("Goal Kick for Home!", chat.get(chat.size() - 1));
        assertEquals(1, play.player().getInventory().countItem(ModItems.FOOTBALL.get()));

        // A pitch whose corner 1 lies at the high x end: Home's goal is at x 70, Away's at x 40.
        BlockPos homeGoal = new BlockPos(70, Play.GROUND + 1, 20), awayGoal = new BlockPos(40, Play.GROUND + 1, 20);
        BlockPos board = new BlockPos(55, Play.GROUND + 1, 12);
        play.place(ModItems.GOAL_DETECTOR.get(), homeGoal);
        play.place(ModItems.GOAL_DETECTOR.get(), awayGoal);
        play.place(ModItems.SCOREBOARD.get(), board);
        Play.hold(play.player(), ModItems.REFEREE_WAND.get());
        play.click(new BlockPos(70, Play.GROUND, 10));
        play.clickAir();
        play.click(new BlockPos(40, Play.GROUND, 30));
        play.clickAir();
        play.click(new BlockPos(55, Play.GROUND, 20));
        // The same three air clicks with the wand as in Play.buildPitch come before linking; the
        // first goal linked here, at x 70, is reported as Home's.
        for (int i = 0; i < 3; i++) play.clickAir();
        play.click(homeGoal);
        play.click(board);
        assertEquals("Linked 1 goal detectors as Home goal", Play.lastActionBar(play.player()));
        play.click(awayGoal);
        play.click(board);

        play.game.tick(40);
        // Yaw -90 puts the kicker two blocks toward -x, facing +x, so the ball crosses x 70,
        // Home's line, after a Home kick: another corner for Away.
        play.kick(play.placeBall(68, 15), -90.0F);
        play.game.tick(20);
        chat = Play.chat(play.player(), false);
        assertEquals("Corner Kick for Away!", chat.get(chat.size() - 1));
        // One ball each for the throw-in and the two corners makes three.
        assertEquals(3, away.getInventory().countItem(ModItems.FOOTBALL.get()));

        play.game.tick(40);
        ball = play.placeBall(42, 15);
        away.moveTo(44.5, Play.GROUND + 1, 15.5, 90.0F, 0.0F);
        // Away plays the ball over x 40, its own line, so Home gets the corner.
        away.attack(ball);
        play.game.tick(20);
        chat = Play.chat(play.player(), false);
        assertEquals("Corner Kick for Home!", chat.get(chat.size() - 1));

        // In the second half the ends swap: x 70 is Away's goal.
        play.standAt(play.player(), 55.5, 20.5, 0.0F);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        play.clickAir();
        // 3600 ticks is three minutes at 20 ticks a second.
        play.game.tick(3600);
        play.clickAir();
        // All 36 main inventory slots are filled, so the awarded ball cannot go into Away's
        // inventory.
        for (int slot = 0; slot < 36; slot++) away.getInventory().items.set(slot, new ItemStack(ModItems.RED_CARD.get()));
        // The same Home kick over x 70 as before now crosses Away's line.
        play.kick(play.placeBall(68, 15), -90.0F);
        play.game.tick(20);
        chat = Play.chat(play.player(), false);
        assertEquals("Goal Kick for Away!", chat.get(chat.size() - 1));
        // With a full inventory the ball is left at the player's feet.
        assertEquals(1, play.level().getEntitiesOfClass(ItemEntity.class, away.getBoundingBox().inflate(1.0, 1.0, 1.0), item -> item.getItem().is(ModItems.FOOTBALL.get())).size());
    }

    @Test
    void fullTimeTitlesFollowEachPlayersJersey() {
        ServerPlayer away = play.game.join("Visitor");
        ServerPlayer neutral = play.game.join("Linesman");
        Play.wear(play.player(), EquipmentSlot.CHEST, ModItems.HOME_CHESTPLATE.get());
        Play.wear(away, EquipmentSlot.CHEST, ModItems.AWAY_CHESTPLATE.get());
        play.buildPitch();
        assertEquals("None", TeamUtils.getPlayerTeam(neutral));

        play.standAt(play.player(), 10.5, 10.5, 0.0F);
        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        play.clickAir();
        ((ScoreboardBlockEntity) play.level().getBlockEntity(Play.SCOREBOARD)).tryAddScore("Home");
        play.game.tick(3600);
        play.clickAir();
        play.game.tick(3600);

        // Each player gets exactly one title; the player with no team is sent TIE! even though
        // Home leads.
        assertEquals(List.of("YOU WON!"), Play.titles(play.player()));
        assertEquals(List.of("YOU LOST!"), Play.titles(away));
        assertEquals(List.of("TIE!"), Play.titles(neutral));
    }
}
