/*
 * Draws a one-line match bar near the top of the screen while the player stands on a pitch. After
 * each GUI render it scans nearby chunks for a ScoreboardBlockEntity whose pitch corners enclose
 * the player. Unless that scoreboard's state is "WAITING", it draws the scores, the clock from
 * formatTime and the half from formatHalf side by side and centred. All values come from the
 * client copy of the scoreboard that the server syncs.
 */
package com.belredex.football.client;

import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class MatchHUDOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        var mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Find the scoreboard whose pitch bounds contain the player
        BlockPos playerPos = mc.player.blockPosition();
        
        ScoreboardBlockEntity pitchScoreboard = null;
        
        int searchRadius = 50;

        // Search the block entities of the chunks around the player
        int chunkRadius = (searchRadius + 15) >> 4;
        int playerChunkX = playerPos.getX() >> 4;
        int playerChunkZ = playerPos.getZ() >> 4;

        for (int cx = -chunkRadius; cx <= chunkRadius; cx++) {
            for (int cz = -chunkRadius; cz <= chunkRadius; cz++) {
                LevelChunk chunk = mc.level.getChunk(playerChunkX + cx, playerChunkZ + cz);
                
                for (BlockEntity be : chunk.getBlockEntities().values()) {
                    if (be instanceof ScoreboardBlockEntity sbe) {
                        if (sbe.pitchCorner1 != null && sbe.pitchCorner2 != null) {
                            // Check if player is inside the pitch bounds
                            int minX = Math.min(sbe.pitchCorner1.getX(), sbe.pitchCorner2.getX());
                            int maxX = Math.max(sbe.pitchCorner1.getX(), sbe.pitchCorner2.getX());
                            int minZ = Math.min(sbe.pitchCorner1.getZ(), sbe.pitchCorner2.getZ());
                            int maxZ = Math.max(sbe.pitchCorner1.getZ(), sbe.pitchCorner2.getZ());
                            
                            if (playerPos.getX() >= minX && playerPos.getX() <= maxX && playerPos.getZ() >= minZ && playerPos.getZ() <= maxZ) {
                                pitchScoreboard = sbe;
                                // The first match wins; this break only leaves the block entity
                                // loop, and the checks below end the two chunk loops.
                                break;
                            }
                        }
                    }
                }
                if (pitchScoreboard != null) break;
            }
            if (pitchScoreboard != null) break;
        }

        // If we couldn't find a relevant pitch scoreboard, don't render the HUD
        if (pitchScoreboard == null) return;

        if (pitchScoreboard.matchState.equals("WAITING")) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int homeScore = pitchScoreboard.getTeam1Score();
        int awayScore = pitchScoreboard.getTeam2Score();
        int matchTicks = pitchScoreboard.matchTicksElapsed;
        String matchState = pitchScoreboard.matchState;

        // HUD parts: "Home: X - Away: Y", "M:SS" and the half
        String scoreText = "Home: " + homeScore + " - Away: " + awayScore;
        String timeText = formatTime(matchTicks, matchState);
        String halfText = formatHalf(matchState);

        // Calculate center X position for the text
        int scoreWidth = mc.font.width(scoreText);
        int timeWidth = mc.font.width(timeText);
        int halfWidth = mc.font.width(halfText);
        // The 40 covers two 20-pixel gaps, matching the x offsets used for the time and half text
        // below.
        int totalWidth = scoreWidth + timeWidth + halfWidth + 40; // 20 px gap between the parts
        
        int startX = (screenWidth - totalWidth) / 2;
        // The three parts are drawn in white with a drop shadow, at fixed y 10.
        int y = 10;

        RenderSystem.enableBlend();
        
        // Render Score
        guiGraphics.drawString(mc.font, scoreText, startX, y, 0xFFFFFF, true);
        // Render Time
        guiGraphics.drawString(mc.font, timeText, startX + scoreWidth + 20, y, 0xFFFFFF, true);
        // Render Half
        guiGraphics.drawString(mc.font, halfText, startX + scoreWidth + timeWidth + 40, y, 0xFFFFFF, true);

        RenderSystem.disableBlend();
    }

    private static String formatTime(int ticks, String state) {
        // One game minute lasts 80 ticks; the second half starts at 45 minutes
        int minutes = ticks / 80;
        if (state.equals("SECOND_HALF")) {
            minutes += 45;
        }
        int seconds = (ticks % 80) * 60 / 80;
        
        return String.format("%d:%02d", minutes, seconds);
    }

    private static String formatHalf(String state) {
        return switch (state) {
            case "FIRST_HALF" -> "1ST HALF";
            case "SECOND_HALF" -> "2ND HALF";
            case "HALF_TIME" -> "HALF TIME";
            case "FULL_TIME" -> "FULL TIME";
            // Any state not listed is labelled "WAITING".
            default -> "WAITING";
        };
    }
}
