/*
 * Client-side tests that render a frame to text lines and search them, and that click buttons on
 * the open screen. They check the ball's drawn roll, the two-pass jersey and one-pass shorts
 * drawing, a match HUD shown only on the pitch during play, and that closing the jersey screen
 * saves the colours and the chosen design on the held item.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;

import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.component.JerseyColorData;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.registry.ModDataComponents;
import com.belredex.football.registry.ModItems;

import net.minecraft.client.gui.components.Button;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own fresh Play.
     */
    private final Play play = new Play();

    private List<String> frame() {
        // A partial tick of 1.0 draws the end-of-tick state, so the drawn values match
        // getRollRotation(1.0F) as the tests read it.
        return play.mc().renderFrame(1.0F);
    }

    private Button button(int index) {
        // The index counts only buttons, in the screen's renderables order; swatch numbers passed
        // to customise depend on that order.
        return (Button) play.mc().screen.renderables.stream().filter(r -> r instanceof Button).toList().get(index);
    }

    private Button button(String label) {
        // The label must match exactly, and orElseThrow fails the test when no such button is
        // shown.
        return (Button) play.mc().screen.renderables.stream().filter(r -> r instanceof Button b && b.getMessage().getString().equals(label))
                .findFirst().orElseThrow();
    }

    private void press(Button button) {
        // Clicks one pixel inside the button's top-left corner with mouse button 0, so the click
        // goes through the screen's own handling instead of calling onPress directly.
        play.mc().screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    /** Opens the jersey screen on the item and picks two palette colours (by swatch index). */
    private ItemStack customise(ItemLike jersey, int primarySwatch, int secondarySwatch, String design) {
        // The order of steps matters: clicking air opens the screen, the design is chosen first,
        // the first swatch sets the primary colour, and Secondary Color switches which colour the
        // next swatch sets.
        Play.hold(play.player(), jersey);
        play.clickAir();
        if (design != null) press(button(design));
        press(button(primarySwatch));
        press(button("Secondary Color"));
        press(button(secondarySwatch));
        press(button("Close"));
        // The result is read back from the main hand because choosing a design can swap in a
        // different item, as the Striped check shows.
        return play.player().getMainHandItem();
    }

    private static String rgb(int argb) {
        // %08x keeps all eight hex digits, so alpha is part of the match; for example, 0xFFFF0000
        // becomes color=ffff0000.
        return String.format("color=%08x", argb);
    }

    @Test
    void ballIsDrawnAsTheFootballItemTurnedByItsRoll() {
        FootballEntity ball = play.placeBall(4, 4);
        String drawn = frame().stream().filter(l -> l.startsWith("item ejderhakralsfootballmod:football ground")).findFirst().orElseThrow();
        // Before any kick the roll is the identity quaternion (0, 0, 0, 1), and the item sits
        // ROLL_RADIUS above the entity's feet.
        assertTrue(drawn.contains(String.format(Locale.ROOT, "pos=(%.3f, %.3f, %.3f) rot=(0.000, 0.000, 0.000, 1.000)",
                ball.getX(), ball.getY() + FootballEntity.ROLL_RADIUS, ball.getZ())), drawn);

        play.kick(ball, 0.0F);
        play.game.tick(3);
        Quaternionf roll = ball.getRollRotation(1.0F);
        // For a unit quaternion, |w| below 0.999 means a turn of more than about 5 degrees, which
        // proves the ball rolled.
        assertTrue(Math.abs(roll.w) < 0.999F);
        drawn = frame().stream().filter(l -> l.startsWith("item ejderhakralsfootballmod:football ground")).findFirst().orElseThrow();
        // The drawn rotation must end with the same four components, to three decimals, that the
        // entity reports.
        assertTrue(drawn.endsWith(String.format(Locale.ROOT, "rot=(%.3f, %.3f, %.3f, %.3f)", roll.x, roll.y, roll.z, roll.w)), drawn);
    }

    @Test
    void colouredJerseyIsDrawnInTwoPassesAndShortsInOne() {
        // Swatches 1 and 2 give the red primary and blue secondary that are expected below.
        ItemStack jersey = customise(ModItems.HOME_CHESTPLATE.get(), 1, 2, null);
        play.player().setItemSlot(EquipmentSlot.CHEST, jersey);
        ItemStack shorts = new ItemStack(ModItems.HOME_LEGGINGS.get());
        // The shorts get their colours straight from the component; only the green primary shows
        // up in the expected passes.
        shorts.set(ModDataComponents.JERSEY_COLORS.get(), new JerseyColorData(0x00FF00, 0));
        play.player().setItemSlot(EquipmentSlot.LEGS, shorts);
        // The main hand still holds the customised stack, so it is cleared to leave that stack
        // only in the chest slot.
        play.player().setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);

        List<String> parts = frame().stream().filter(l -> l.contains("texture=ejderhakralsfootballmod:")).toList();
        // The jersey is drawn through generated masks of its base texture, one mask per colour,
        // and each stored RGB gains a full alpha byte, so 0xFF0000 is expected as 0xFFFF0000.
        String primary = "texture=ejderhakralsfootballmod:textures/models/armor/jersey_layer_1.png_primary_mask_generated " + rgb(0xFFFF0000);
        String secondary = "texture=ejderhakralsfootballmod:textures/models/armor/jersey_layer_1.png_secondary_mask_generated " + rgb(0xFF0000FF);
        String shortsPass = "texture=ejderhakralsfootballmod:textures/models/armor/shorts_layer_1.png " + rgb(0xFF00FF00);
        // The order is checked exactly: the shorts pass on body and both legs, then the primary
        // mask on body and arms, then the secondary mask on the same parts.
        assertEquals(List.of("part body " + shortsPass, "part left_leg " + shortsPass, "part right_leg " + shortsPass,
                "part body " + primary, "part right_arm " + primary, "part left_arm " + primary,
                "part body " + secondary, "part right_arm " + secondary, "part left_arm " + secondary), parts);

        play.player().setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.AWAY_CHESTPLATE.get()));
        // An uncoloured away jersey draws no line with a mod texture, so only the three shorts
        // lines remain.
        assertEquals(parts.subList(0, 3), frame().stream().filter(l -> l.contains("texture=ejderhakralsfootballmod:")).toList());
    }

    @Test
    void matchHudShowsScoreClockAndHalfOnlyOnThePitchDuringPlay() {
        play.buildPitch();
        play.standAt(play.player(), 10.5, 10.5, 0.0F);
        // Before kickoff no HUD line is drawn, even when the player stands on the pitch.
        assertTrue(frame().stream().noneMatch(l -> l.contains("Home:")));

        Play.hold(play.player(), ModItems.REFEREE_WHISTLE.get());
        // Using the whistle here starts the match; MatchTest shows that this moves the pitch into
        // the first half.
        play.clickAir();
        ((ScoreboardBlockEntity) play.level().getBlockEntity(Play.SCOREBOARD)).tryAddScore("Home");
        play.game.tick(120);
        List<String> hud = frame().stream().filter(l -> l.startsWith("string")).toList();
        // There must be exactly three text lines, in the order score, clock, half, and all drawn
        // at y=10.
        assertEquals(3, hud.size(), hud.toString());
        assertTrue(hud.get(0).startsWith("string \"Home: 1 - Away: 0\""));
        assertTrue(hud.get(1).startsWith("string \"1:30\""));
        assertTrue(hud.get(2).startsWith("string \"1ST HALF\""));
        assertTrue(hud.stream().allMatch(l -> l.contains(" y=10 ")));

        play.standAt(play.player(), -10.5, 10.5, 0.0F);
        // At x -10.5 the player is off the pitch, so the HUD is gone even though the match is
        // still running.
        assertTrue(frame().stream().noneMatch(l -> l.contains("Home:")));
    }

    @Test
    void closeSavesThePickedColoursOntoTheJerseyOfTheChosenDesign() {
        // A red card is raised and then lowered in the off hand first, so the checks at the end
        // can show that the jersey screen changed only the main-hand stack.
        play.player().setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.RED_CARD.get()));
        play.clickAir();
        play.player().stopUsingItem();
        // Swatches 0 and 5 give the white and green expected below, and choosing Striped replaces
        // the away chestplate with its striped variant.
        ItemStack striped = customise(ModItems.AWAY_CHESTPLATE.get(), 0, 5, "Striped");
        assertTrue(striped.is(ModItems.AWAY_CHESTPLATE_STRIPED.get()));
        assertEquals(new JerseyColorData(0xFFFFFF, 0x00FF00), striped.get(ModDataComponents.JERSEY_COLORS.get()));
        // Close clears both the screen and the player's container menu.
        assertNull(play.mc().screen);
        assertNull(play.player().containerMenu);

        Play.hold(play.player(), ModItems.AWAY_LEGGINGS.get());
        play.clickAir();
        // Shorts allow only the Solid design; the other two design buttons are still shown but
        // disabled.
        assertFalse(button("Striped").active);
        assertFalse(button("Split").active);
        assertTrue(button("Solid").active);
        // Only a primary swatch is picked, so the secondary stays at the 0x3333CC expected below.
        press(button(1));
        press(button("Close"));
        assertEquals(new JerseyColorData(0xFF0000, 0x3333CC), play.player().getMainHandItem().get(ModDataComponents.JERSEY_COLORS.get()));
        // The off-hand card keeps its item and gains no jersey colours.
        ItemStack card = play.player().getItemInHand(InteractionHand.OFF_HAND);
        assertTrue(card.is(ModItems.RED_CARD.get()));
        assertNull(card.get(ModDataComponents.JERSEY_COLORS.get()));
    }
}
