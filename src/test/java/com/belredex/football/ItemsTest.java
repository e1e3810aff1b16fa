/*
 * Tests of the mod's items through simulated clicks. They cover placing a ball and taking it back,
 * the home chestplate opening the jersey screen on the held stack, the cards and the trophy
 * staying raised in the spyglass pose, and the trophy placed as a block that records the player's
 * facing.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.belredex.football.block.TrophyBlock;
import com.belredex.football.client.screen.JerseyCustomizationScreen;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.menu.JerseyCustomizationMenu;
import com.belredex.football.registry.ModBlocks;
import com.belredex.football.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private final Play play = new Play();

    @Test
    void footballUsedOnTheGroundLeavesABallThatGivesItselfBack() {
        ItemStack balls = Play.hold(play.player(), ModItems.FOOTBALL.get());
        // The stack starts at three so that the use and the later pickup can both be counted.
        balls.setCount(3);
        BlockPos ground = new BlockPos(5, Play.GROUND, 5);
        // Clicking the top of a ground block spawns the ball centred on the block above it.
        play.click(ground);

        List<FootballEntity> placed = play.level().getEntitiesOfClass(FootballEntity.class, new AABB(ground.above()));
        assertEquals(1, placed.size());
        FootballEntity ball = placed.get(0);
        // x is the block's x plus 0.5, and y is the block's top face, GROUND + 1.
        assertEquals(5.5, ball.getX());
        assertEquals(Play.GROUND + 1.0, ball.getY());
        assertEquals(2, play.player().getMainHandItem().getCount());

        // Interacting through the client game mode removes the ball and gives one item back, so
        // the count returns to 3.
        play.mc().gameMode.interact(play.mc().player, ball, InteractionHand.MAIN_HAND);
        assertTrue(ball.isRemoved());
        assertEquals(3, play.player().getInventory().countItem(ModItems.FOOTBALL.get()));
    }

    @Test
    void usingAHomeChestplateOpensTheJerseyScreenForIt() {
        ItemStack jersey = Play.hold(play.player(), ModItems.HOME_CHESTPLATE.get());
        play.clickAir();

        JerseyCustomizationScreen screen = assertInstanceOf(JerseyCustomizationScreen.class, play.mc().screen);
        assertTrue(screen.getMenu().getJerseyItem().is(ModItems.HOME_CHESTPLATE.get()));
        // assertSame shows the menu holds the very stack in the hand, not a copy, so its edits
        // land on the held jersey.
        assertSame(jersey, assertInstanceOf(JerseyCustomizationMenu.class, play.player().containerMenu).getJerseyItem());
        // The title is the stack's hover name, which CustomJerseyItem.use passes to the menu
        // provider.
        assertEquals("Home Jersey", screen.getTitle().getString());
    }

    @Test
    void cardsAndTheTrophyAreHeldUpUntilReleased() {
        for (var item : List.of(ModItems.YELLOW_CARD.get(), ModItems.RED_CARD.get(), ModItems.TROPHY.get())) {
            // Any earlier hold is stopped so each item starts a hold of its own.
            play.player().stopUsingItem();
            Play.hold(play.player(), item);
            play.clickAir();
            // After 100 ticks the hold is still running; for the cards the use duration is 72000
            // ticks.
            play.game.tick(100);
            assertTrue(play.player().isUsingItem(), item.toString());
            assertTrue(play.player().getUseItem().is(item));
            assertEquals(UseAnim.SPYGLASS, play.player().getUseItem().getUseAnimation());
        }
    }

    @Test
    void trophyUsedOnABlockIsPlacedFacingThePlayer() {
        Play.hold(play.player(), ModItems.TROPHY.get());
        // Yaw 90 looks toward negative x; the placed block then stores WEST.
        play.standAt(play.player(), 3.5, 3.5, 90.0F);
        play.click(new BlockPos(3, Play.GROUND, 6));

        BlockState trophy = play.level().getBlockState(new BlockPos(3, Play.GROUND + 1, 6));
        assertTrue(trophy.is(ModBlocks.TROPHY.get()));
        assertEquals(Direction.WEST, trophy.getValue(TrophyBlock.FACING));
        // A click on a block places the single trophy and empties the hand, instead of starting a
        // hold.
        assertTrue(play.player().getMainHandItem().isEmpty());
        assertFalse(play.player().isUsingItem());
    }
}
