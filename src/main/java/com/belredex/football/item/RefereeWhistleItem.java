/*
 * Gives the referee a tool with two jobs: sneak-clicking a scoreboard and then a goal detector
 * links that detector to the remembered scoreboard, and using it in the air blows a whistle that
 * advances the match on the pitch the player stands in. The selected scoreboard is kept on the
 * stack through ScoreboardLinking, so the two clicks can be any time apart. The whistle moves
 * WAITING to FIRST_HALF and HALF_TIME to SECOND_HALF, resetting the tick count, marking
 * PitchMatchData changed and broadcasting to every player on the server; any other state only
 * plays the sound. Starting the second half mirrors the pitch by flipping each linked detector's
 * side and swapping the corners.
 */
package com.belredex.football.item;

import com.belredex.football.block.GoalDetectorBlock;
import com.belredex.football.block.ScoreboardBlock;
import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.match.PitchData;
import com.belredex.football.match.PitchMatchData;
import com.belredex.football.registry.ModSounds;
import com.belredex.football.util.ScoreboardLinking;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RefereeWhistleItem extends Item {
    private static final int COOLDOWN_TICKS = 60; // 3 seconds (20 ticks per second)
    
    public RefereeWhistleItem(Properties properties) {
        super(properties);
    }
    
    /**
     * Sneaking is required; without it PASS lets the click fall through to normal handling. Both
     * sides return the same result, but only the server stores the selection or changes the
     * detector.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        
        if (player == null || !player.isShiftKeyDown()) {
            return InteractionResult.PASS;
        }
        
        BlockState state = level.getBlockState(pos);
        ItemStack stack = context.getItemInHand();
        
        if (state.getBlock() instanceof ScoreboardBlock) {
            if (!level.isClientSide()) {
                ScoreboardLinking.setSelectedScoreboard(stack, pos);
                player.displayClientMessage(Component.translatable(
                    "message.ejderhakralsfootballmod.scoreboard_selected", 
                    pos.getX(), pos.getY(), pos.getZ()),  
                    true);
            }
            return InteractionResult.SUCCESS;
        }
        
        if (state.getBlock() instanceof GoalDetectorBlock) {
            // The client reads its own copy of the stack as well, so FAIL is returned on both
            // sides when nothing is selected, while the message comes only from the server.
            BlockPos selectedScoreboard = ScoreboardLinking.getSelectedScoreboard(stack);
            
            if (selectedScoreboard == null) {
                if (!level.isClientSide()) {
                    player.displayClientMessage(Component.translatable(
                        "message.ejderhakralsfootballmod.no_scoreboard_selected"), true);
                }
                return InteractionResult.FAIL;
            }
            
            if (!level.isClientSide()) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof GoalDetectorBlockEntity goalBe) {
                    // This path uses the one-argument linkToScoreboard and records nothing in any
                    // pitch's goal-to-scoreboard map, so swapGoalDetectors, which walks only that
                    // map, never reaches a detector linked only this way.
                    goalBe.linkToScoreboard(selectedScoreboard);
                    player.displayClientMessage(Component.translatable(
                        "message.ejderhakralsfootballmod.goal_detector_linked",
                        selectedScoreboard.getX(), selectedScoreboard.getY(), selectedScoreboard.getZ()),
                         true);
                }
            }
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }
    
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        
        // The cooldown is added only on the server below; this check makes any further use within
        // 60 ticks fail, even when the whistle changed no match state.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) {
            return InteractionResultHolder.fail(stack);
        }
        
        if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
            // Play whistle sound
            level.playSound(null, 
                player.getX(), player.getY(), player.getZ(),
                ModSounds.REFEREE_WHISTLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            
            // Set cooldown
            player.getCooldowns().addCooldown(stack.getItem(), COOLDOWN_TICKS);
            
            // Find the pitch the player is standing on
            PitchMatchData data = PitchMatchData.get(serverLevel);
            // The lookup uses the player's block position, so the player must stand inside a pitch
            // for the whistle to change anything; outside, only the sound and cooldown take
            // effect.
            PitchData pitch = data.findPitchContaining(player.blockPosition());
            
            if (pitch == null) {
                return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
            }
            
            PitchData.MatchState currentState = pitch.getMatchState();
            
            // Other states, such as FIRST_HALF or SECOND_HALF, fall through unchanged, so
            // whistling mid-half neither restarts nor skips a half.
            if (currentState == PitchData.MatchState.WAITING) {
                // Kickoff: Start the match
                pitch.setMatchState(PitchData.MatchState.FIRST_HALF);
                pitch.setMatchTicksElapsed(0);
                data.setDirty();
                
                // Announce kickoff
                serverLevel.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("KICKOFF!").withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD), 
                    false);
                
            } else if (currentState == PitchData.MatchState.HALF_TIME) {
                // Second half: Swap goal detector functions
                pitch.setMatchState(PitchData.MatchState.SECOND_HALF);
                pitch.setMatchTicksElapsed(0);
                data.setDirty();
                
                // Swap all goal detector functions
                swapGoalDetectors(serverLevel, pitch);
                
                // Announce
                serverLevel.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("SECOND HALF STARTED!").withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD), 
                    false);
            }
        }
        
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
    
    /**
     * Flips every linked detector's home flag and swaps the corners, so corner 1's end, which
     * corner1IsHomeGoal names, is the goal that was at corner 2's end. Running it twice restores
     * the original sides. Links whose block entity is missing are skipped but stay in the map.
     */
    private void swapGoalDetectors(ServerLevel level, PitchData pitch) {
        // Swap all connected goal detector functions
        pitch.getGoalToScoreboardLinks().forEach((goalPosLong, scoreboardPosLong) -> {
            BlockPos goalPos = BlockPos.of(goalPosLong);
            BlockEntity be = level.getBlockEntity(goalPos);
            if (be instanceof GoalDetectorBlockEntity goalBe) {
                // isHomeGoal is read before relinking, so each detector is relinked to its same
                // scoreboard with the opposite of its current side value.
                goalBe.linkToScoreboard(BlockPos.of(scoreboardPosLong), !goalBe.isHomeGoal());
            }
        });
        
        // Also swap the corners in PitchData, which moves the corner 1 side to the other end
        BlockPos oldCorner1 = pitch.getCorner1();
        pitch.setCorner1(pitch.getCorner2());
        pitch.setCorner2(oldCorner1);
    }
}
