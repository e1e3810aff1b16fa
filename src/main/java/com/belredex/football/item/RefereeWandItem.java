/*
 * Turns a held item into a step-by-step pitch setup tool whose in-progress state is kept in the
 * stack's custom data component: right-clicking air cycles the WandMode, and right-clicking a
 * block acts by the current mode on the server. Corner and kickoff clicks store packed positions
 * on the stack until the kickoff click combines them into a new PitchData in the world's
 * PitchMatchData. Link mode is a two-click sequence, detector then scoreboard, that floods out the
 * whole connected detector group and links each one as the home or away goal. The static getters
 * and setters below are the only code in this class that reads or writes the stack's tag keys.
 */
package com.belredex.football.item;

import com.belredex.football.block.GoalDetectorBlock;
import com.belredex.football.block.ScoreboardBlock;
import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.match.PitchData;
import com.belredex.football.match.PitchMatchData;
import com.belredex.football.match.WandMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RefereeWandItem extends Item {
    
    // Tag keys for NBT data
    private static final String TAG_MODE = "WandMode";
    private static final String TAG_CORNER1 = "Corner1";
    private static final String TAG_CORNER2 = "Corner2";
    /**
     * Written on every kickoff click, even when the pitch cannot be created yet, and removed
     * together with the corners by clearTempData once a pitch is made.
     */
    private static final String TAG_KICKOFF = "Kickoff";
    /**
     * Holds the detector from the first link-mode click; it is removed on any mode change and
     * after a successful link.
     */
    private static final String TAG_PENDING_GOAL = "PendingGoal";
    
    public RefereeWandItem(Properties properties) {
        super(properties);
    }
    
    /**
     * There is no side check, so client and server each write the next mode into their copy of the
     * stack. Only the pending goal is dropped on a mode change; stored corners and kickoff
     * survive, so cycling past a mode does not lose earlier clicks.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        
        // Cycle to next mode
        WandMode currentMode = getMode(stack);
        WandMode nextMode = currentMode.next();
        setMode(stack, nextMode);
        
        // Clear pending data when mode changes
        clearPendingGoal(stack);
        
        // Send message to player
        player.displayClientMessage(Component.translatable(
            "message.ejderhakralsfootballmod.wand_mode",
            getModeName(nextMode)
        ), true);
        
        return InteractionResultHolder.success(stack);
    }
    
    /**
     * Returns PASS without a player, since every message and result is aimed at that player. The
     * client answers SUCCESS at once; all state changes happen on the server, where the mode read
     * from the stack picks exactly one branch.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        if (player == null) return InteractionResult.PASS;
        
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        ItemStack stack = context.getItemInHand();
        WandMode mode = getMode(stack);
        
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        
        if (level instanceof ServerLevel serverLevel) {
            // Fetched once up front, though only the kickoff, link and remove branches use it.
            PitchMatchData data = PitchMatchData.get(serverLevel);
            
            switch (mode) {
                case SET_PITCH_CORNER_1 -> {
                    setCorner1(stack, pos);
                    player.displayClientMessage(Component.literal(
                        "Pitch Corner 1 set at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                    ), true);
                }
                
                case SET_PITCH_CORNER_2 -> {
                    setCorner2(stack, pos);
                    player.displayClientMessage(Component.literal(
                        "Pitch Corner 2 set at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                    ), true);
                }
                
                case SET_KICKOFF_POINT -> {
                    // The kickoff position is stored before the corner check, so a failed attempt
                    // still leaves it on the stack.
                    setKickoffPoint(stack, pos);
                    
                    // Try to create pitch
                    BlockPos corner1 = getCorner1(stack);
                    BlockPos corner2 = getCorner2(stack);
                    
                    // Example: corners clicked at (0,64,0) and (40,64,90) and kickoff at
                    // (20,64,45) produce one new pitch; the wand then returns to corner 1 mode
                    // with corners and kickoff removed, ready for the next pitch. If either corner
                    // is missing, the branch returns FAIL and the mode stays at kickoff.
                    if (corner1 != null && corner2 != null) {
                        PitchData newPitch = new PitchData();
                        newPitch.setCorner1(corner1);
                        newPitch.setCorner2(corner2);
                        newPitch.setKickoffPoint(pos);
                        
                        data.addPitch(newPitch);
                        player.displayClientMessage(Component.literal("Pitch Created!"), true);
                        
                        // Reset mode
                        setMode(stack, WandMode.SET_PITCH_CORNER_1);
                        clearTempData(stack);
                    } else {
                        player.displayClientMessage(Component.literal("Error: Set corners first!"), true);
                        return InteractionResult.FAIL;
                    }
                }
                
                case LINK_GOAL -> {
                    // A detector click only remembers its position; the later scoreboard click
                    // does the linking, and any other block passes.
                    if (state.getBlock() instanceof GoalDetectorBlock) {
                        setPendingGoal(stack, pos);
                        player.displayClientMessage(Component.literal(
                            "Goal Detector selected. Now right-click a Scoreboard."
                        ), true);
                    } 
                    else if (state.getBlock() instanceof ScoreboardBlock) {
                        BlockPos pendingGoal = getPendingGoal(stack);
                        if (pendingGoal == null) {
                            player.displayClientMessage(Component.literal(
                                "Right-click a Goal Detector first."
                            ), true);
                            return InteractionResult.FAIL;
                        }
                        
                        // The pitch is looked up by the scoreboard's position; the detectors' own
                        // positions are never checked against it.
                        PitchData pitch = data.findPitchContaining(pos);
                        if (pitch == null) {
                            player.displayClientMessage(Component.literal(
                                "Error: Scoreboard must be within a pitch!"
                            ), true);
                            return InteractionResult.FAIL;
                        }
                        
                        // A pitch without both corners cannot be measured, so linking stops before
                        // any detector is changed.
                        if (pitch.getCorner1() == null || pitch.getCorner2() == null) {
                            player.displayClientMessage(Component.literal(
                                "Error: Pitch corners must be set before linking goals!"
                            ), true);
                            return InteractionResult.FAIL;
                        }
                        
                        // If the block at the pending position is no longer a detector and none
                        // border it, the list is empty: nothing is linked, no message is shown,
                        // the pending goal stays, and the branch still returns SUCCESS.
                        List<BlockPos> connectedGoals = floodFillGoalDetectors(serverLevel, pendingGoal);
                        if (!connectedGoals.isEmpty()) {
                            int corner1X = pitch.getCorner1().getX();
                            int corner1Z = pitch.getCorner1().getZ();
                            int corner2X = pitch.getCorner2().getX();
                            int corner2Z = pitch.getCorner2().getZ();
                            
                            // Only the X and Z spans matter; height plays no part in choosing the
                            // goal axis.
                            double xLength = Math.abs(corner2X - corner1X);
                            double zLength = Math.abs(corner2Z - corner1Z);
                            
                            // Determine goal line
                            boolean zIsLonger = xLength < zLength;
                            
                            // The corner 1 side is treated as the home goal
                            pitch.setCorner1IsHomeGoal(true);
                            
                            // The side is judged on the pitch's longer horizontal axis, and equal
                            // spans use X. Example: corners (0,64,0) and (30,64,100) give xLength
                            // 30 and zLength 100, so Z is used; a first detector at z=8 is 8 from
                            // corner 1 and 92 from corner 2, so the whole group becomes Home. Only
                            // the first detector found is measured, which is the pending one
                            // whenever that is still a detector.
                            boolean isHomeGoal;
                            if (zIsLonger) {
                                int currentGoalZ = connectedGoals.get(0).getZ();
                                // Goal closer to corner 1 (or equally close) is the home goal
                                isHomeGoal = Math.abs(currentGoalZ - corner1Z) <= Math.abs(currentGoalZ - corner2Z);
                            } else {
                                int currentGoalX = connectedGoals.get(0).getX();
                                // Goal closer to corner 1 (or equally close) is the home goal
                                isHomeGoal = Math.abs(currentGoalX - corner1X) <= Math.abs(currentGoalX - corner2X);
                            }
                            
                            // Each block entity gets this scoreboard and the shared side, and the
                            // pitch map records goal to scoreboard as packed longs, so relinking a
                            // detector replaces its earlier entry. Positions without a
                            // GoalDetectorBlockEntity are left out of both, though the message
                            // count below still includes them.
                            for (BlockPos goalPos : connectedGoals) {
                                BlockEntity be = serverLevel.getBlockEntity(goalPos);
                                if (be instanceof GoalDetectorBlockEntity goalBe) {
                                    goalBe.linkToScoreboard(pos, isHomeGoal);
                                    pitch.getGoalToScoreboardLinks().put(goalPos.asLong(), pos.asLong());
                                }
                            }
                            
                            data.setDirty();
                            clearPendingGoal(stack);
                            
                            player.displayClientMessage(Component.literal(
                                "Linked " + connectedGoals.size() + " goal detectors as " 
                                + (isHomeGoal ? "Home" : "Away") + " goal"
                            ), true);
                        }
                    } else {
                        return InteractionResult.PASS;
                    }
                }
                
                case REMOVE_PITCH -> {
                    PitchData pitchToRemove = data.findPitchContaining(pos);
                    if (pitchToRemove != null) {
                        // When removePitch returns false, no message is shown but the branch still
                        // ends in SUCCESS.
                        if (data.removePitch(pitchToRemove)) {
                            player.displayClientMessage(Component.literal("Pitch Removed!"), true);
                        }
                    } else {
                        player.displayClientMessage(Component.literal("No pitch found at this location"), true);
                        return InteractionResult.FAIL;
                    }
                }
            }
            // Every branch that does not return early ends here, including a link that found no
            // detectors.
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }
    
    /**
     * Breadth-first search through face-adjacent GoalDetectorBlocks from startPos. The start is
     * marked visited unconditionally and enters the result only if it is itself a detector;
     * neighbours are marked visited only when they are detectors, so other blocks may be looked up
     * again from another side but are never enqueued. Results come in order of distance, so
     * result.get(0) is the start whenever it is a detector, and the connected group is followed to
     * its full extent.
     */
    private static List<BlockPos> floodFillGoalDetectors(ServerLevel level, BlockPos startPos) {
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> result = new ArrayList<>();
        List<BlockPos> queue = new ArrayList<>();
        queue.add(startPos);
        visited.add(startPos);
        
        while (!queue.isEmpty()) {
            BlockPos current = queue.remove(0);
            
            BlockState state = level.getBlockState(current);
            if (state.getBlock() instanceof GoalDetectorBlock) {
                result.add(current);
            }
            
            BlockPos[] neighbors = {
                current.above(), current.below(),
                current.north(), current.south(),
                current.east(), current.west()
            };
            
            for (BlockPos neighbor : neighbors) {
                if (!visited.contains(neighbor)) {
                    BlockState neighborState = level.getBlockState(neighbor);
                    if (neighborState.getBlock() instanceof GoalDetectorBlock) {
                        visited.add(neighbor);
                        queue.add(neighbor);
                    }
                }
            }
        }
        return result;
    }
    
    // ========== Component-based data management ==========
    
    public static WandMode getMode(ItemStack stack) {
        // A stack with no custom data, or whose stored name is not a WandMode constant, reads as
        // SET_PITCH_CORNER_1, so a fresh wand starts at corner 1 and cycles from there.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return WandMode.SET_PITCH_CORNER_1;
        }
        String modeName = customData.copyTag().getString(TAG_MODE);
        try {
            return WandMode.valueOf(modeName);
        } catch (IllegalArgumentException e) {
            return WandMode.SET_PITCH_CORNER_1;
        }
    }
    
    public static void setMode(ItemStack stack, WandMode mode) {
        // Every setter here follows this pattern: start from CustomData.EMPTY when the stack has
        // none, let CustomData.update copy the tag and apply the change, then store the returned
        // component; the other keys in the tag are kept.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.putString(TAG_MODE, mode.name());
            });
        });
    }
    
    @Nullable
    public static BlockPos getCorner1(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains(TAG_CORNER1)) {
            // Positions are stored as BlockPos.asLong values and unpacked with BlockPos.of; a
            // missing key gives null, which useOn treats as not set yet.
            return BlockPos.of(customData.copyTag().getLong(TAG_CORNER1));
        }
        return null;
    }
    
    public static void setCorner1(ItemStack stack, BlockPos pos) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.putLong(TAG_CORNER1, pos.asLong());
            });
        });
    }
    
    @Nullable
    public static BlockPos getCorner2(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains(TAG_CORNER2)) {
            return BlockPos.of(customData.copyTag().getLong(TAG_CORNER2));
        }
        return null;
    }
    
    public static void setCorner2(ItemStack stack, BlockPos pos) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.putLong(TAG_CORNER2, pos.asLong());
            });
        });
    }
    
    @Nullable
    public static BlockPos getKickoffPoint(ItemStack stack) {
        // Nothing in this class reads the kickoff back; the new pitch takes the clicked position
        // directly.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains(TAG_KICKOFF)) {
            return BlockPos.of(customData.copyTag().getLong(TAG_KICKOFF));
        }
        return null;
    }
    
    public static void setKickoffPoint(ItemStack stack, BlockPos pos) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.putLong(TAG_KICKOFF, pos.asLong());
            });
        });
    }
    
    @Nullable
    public static BlockPos getPendingGoal(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains(TAG_PENDING_GOAL)) {
            return BlockPos.of(customData.copyTag().getLong(TAG_PENDING_GOAL));
        }
        return null;
    }
    
    public static void setPendingGoal(ItemStack stack, BlockPos pos) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.putLong(TAG_PENDING_GOAL, pos.asLong());
            });
        });
    }
    
    public static void clearPendingGoal(ItemStack stack) {
        // Removing an absent key leaves the tag as it was, so this can run on every mode change
        // whether or not a goal is pending.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.remove(TAG_PENDING_GOAL);
            });
        });
    }
    
    public static void clearTempData(ItemStack stack) {
        // Leaves the mode and pending goal in place; useOn sets the mode separately just before
        // calling this.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, (currentData) -> {
            return currentData.update((tag) -> {
                tag.remove(TAG_CORNER1);
                tag.remove(TAG_CORNER2);
                tag.remove(TAG_KICKOFF);
            });
        });
    }
    
    private static Component getModeName(WandMode mode) {
        // The switch expression has no default, so it must name every WandMode constant; adding a
        // mode without a key here does not compile.
        String key = switch (mode) {
            case SET_PITCH_CORNER_1 -> "message.ejderhakralsfootballmod.wand_mode.set_pitch_corner_1";
            case SET_PITCH_CORNER_2 -> "message.ejderhakralsfootballmod.wand_mode.set_pitch_corner_2";
            case SET_KICKOFF_POINT -> "message.ejderhakralsfootballmod.wand_mode.set_kickoff_point";
            case LINK_GOAL -> "message.ejderhakralsfootballmod.wand_mode.link_goal";
            case REMOVE_PITCH -> "message.ejderhakralsfootballmod.wand_mode.remove_pitch";
        };
        return Component.translatable(key);
    }
}
