package com.belredex.football.match;

import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.blockentity.ScoreboardBlockEntity;
import com.belredex.football.entity.FootballEntity;
import com.belredex.football.util.TeamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Per-world saved state for every pitch, the pitch being edited, a goal detector waiting to be
 * linked, and the set-piece cooldown. Pitches are addressed by list index, so their order is part
 * of the saved state.
 */
public class PitchMatchData extends SavedData {
   private static final String DATA_NAME = "ejderhakralsfootballmod_pitch_match";

   // List of all pitches in this world
   private final List<PitchData> pitches = new ArrayList<>();

   // Currently selected/active pitch index
   private int currentPitchIndex = 0;

   /**
    * Goal detector picked first and still waiting for a scoreboard. Linking a goal clears it, even
    * when there is no current pitch.
    */
   @Nullable
   private BlockPos pendingGoalDetector;
   /**
    * Ticks left before another set piece may fire. Zero or below means set pieces are allowed.
    */
   private int setPieceCooldownTicks;

   public static PitchMatchData get(ServerLevel level) {
      // Each level has one instance, created empty on first use and stored under DATA_NAME.
      return level.getDataStorage().computeIfAbsent(
         new SavedData.Factory<>(PitchMatchData::new, PitchMatchData::load, null),
         DATA_NAME);
   }

   public static PitchMatchData load(CompoundTag tag, HolderLookup.Provider registries) {
      PitchMatchData data = new PitchMatchData();

      // The index is not range-checked here. getCurrentPitch treats an out-of-range value as no
      // pitch.
      if (tag.contains("CurrentPitchIndex")) {
         data.currentPitchIndex = tag.getInt("CurrentPitchIndex");
      }

      if (tag.contains("PendingGoalDetector")) {
         data.pendingGoalDetector = BlockPos.of(tag.getLong("PendingGoalDetector"));
      }

      // getInt gives 0 for a missing key, so saves without this entry load with no cooldown.
      data.setPieceCooldownTicks = tag.getInt("SetPieceCooldownTicks");

      // Load list of pitches
      ListTag pitchesTag = tag.getList("Pitches", Tag.TAG_COMPOUND);
      for (Tag pitchTag : pitchesTag) {
         data.pitches.add(PitchData.load((CompoundTag) pitchTag, registries));
      }

      return data;
   }

   public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
      // Save current pitch index
      tag.putInt("CurrentPitchIndex", currentPitchIndex);

      // Save pending goal detector link
      if (pendingGoalDetector != null) {
         tag.putLong("PendingGoalDetector", pendingGoalDetector.asLong());
      }

      // Save cooldown
      tag.putInt("SetPieceCooldownTicks", setPieceCooldownTicks);

      // Save list of pitches
      ListTag pitchesTag = new ListTag();
      // Pitches are written in list order so the saved current index still points at the same
      // pitch after a reload.
      for (PitchData pitch : pitches) {
         pitchesTag.add(pitch.save(registries));
      }
      tag.put("Pitches", pitchesTag);

      return tag;
   }

   // ===== Current Pitch Management =====

   @Nullable
   public PitchData getCurrentPitch() {
      if (currentPitchIndex >= 0 && currentPitchIndex < pitches.size()) {
         return pitches.get(currentPitchIndex);
      }
      return null;
   }

   public boolean hasPitch() {
      PitchData current = getCurrentPitch();
      return current != null && current.hasPitch();
   }

   @Nullable
   public BlockPos getKickoffPoint() {
      PitchData current = getCurrentPitch();
      return current != null ? current.getKickoffPoint() : null;
   }

   // ===== Pitch Editing =====

   public void setCorner1(BlockPos pos) {
      // Create a new pitch when user sets first corner
      PitchData newPitch = new PitchData();
      // Every first-corner click appends a new pitch. Clicking twice leaves a pitch with only
      // corner 1, which boundary and containment checks skip.
      newPitch.setCorner1(pos);
      pitches.add(newPitch);
      currentPitchIndex = pitches.size() - 1;
      setDirty();
   }

   public void setCorner2(BlockPos pos) {
      // Set corner2 on the current pitch
      PitchData current = getCurrentPitch();
      // With no current pitch the click is silently dropped. The same holds for the kickoff point.
      if (current != null) {
         current.setCorner2(pos);
         setDirty();
      }
   }

   public void setKickoffPoint(BlockPos pos) {
      // Set kickoff on the current pitch
      PitchData current = getCurrentPitch();
      if (current != null) {
         current.setKickoffPoint(pos);
         setDirty();
      }
   }

   public void setPendingGoalDetector(BlockPos pos) {
      this.pendingGoalDetector = pos.immutable();
      this.setDirty();
   }

   @Nullable
   public BlockPos getPendingGoalDetector() {
      return this.pendingGoalDetector;
   }

   public void clearPendingGoalDetector() {
      this.pendingGoalDetector = null;
      this.setDirty();
   }

   public void linkGoalToScoreboard(ServerLevel level, BlockPos goalDetectorPos, BlockPos scoreboardPos) {
      // Link goals on the current pitch
      PitchData current = getCurrentPitch();
      if (current != null) {
         // Keyed by goal position, so relinking a goal replaces its earlier scoreboard.
         current.getGoalToScoreboardLinks().put(goalDetectorPos.asLong(), scoreboardPos.asLong());

         if (level.getBlockEntity(goalDetectorPos) instanceof GoalDetectorBlockEntity detector) {
            detector.linkToScoreboard(scoreboardPos);
         }
      }

      this.pendingGoalDetector = null;
      this.setDirty();
   }

   /**
    * Reapplies the stored links to goal detector block entities for every pitch, not just the
    * current one. Positions without a detector are skipped.
    */
   public void restoreGoalLinks(ServerLevel level) {
      // Restore goal links for all pitches
      for (PitchData pitch : pitches) {
         pitch.getGoalToScoreboardLinks().forEach((goalLong, scoreboardLong) -> {
            BlockPos goalPos = BlockPos.of(goalLong);
            BlockPos scoreboardPos = BlockPos.of(scoreboardLong);
            BlockEntity blockEntity = level.getBlockEntity(goalPos);
            if (blockEntity instanceof GoalDetectorBlockEntity detector) {
               // The detector loaded its own home flag, so the restored link keeps its side.
               detector.linkToScoreboard(scoreboardPos, detector.isHomeGoal());
            }
         });
      }
   }

   public void tickCooldown() {
      // Marks the data dirty on every counting tick so a save keeps the remaining cooldown.
      if (this.setPieceCooldownTicks > 0) {
         this.setPieceCooldownTicks--;
         this.setDirty();
      }
   }

   public boolean canTriggerSetPiece() {
      return this.setPieceCooldownTicks <= 0;
   }

   public void startSetPieceCooldown() {
      // 40 ticks, which is two seconds at the normal 20 ticks per second.
      this.setPieceCooldownTicks = 40;
      this.setDirty();
   }

   /**
    * Bounds are block coordinates and the ball position is continuous. The block at maxX spans up
    * to maxX + 1, hence the +1.0. Corners at x=10 and x=20 give 10.0 <= x <= 21.0.
    */
   private static boolean isInside(Vec3 pos, int minX, int maxX, int minZ, int maxZ) {
      return pos.x >= minX && pos.x <= maxX + 1.0 && pos.z >= minZ && pos.z <= maxZ + 1.0;
   }

   @Nullable
   private static BoundaryCrossing detectCrossing(
      Vec3 previousPos, Vec3 currentPos, int minX, int maxX, int minZ, int maxZ, boolean zIsLonger
   ) {
      System.out.println("[FootballMod] detectCrossing called with zIsLonger=" + zIsLonger);

      // When true, the Z span exceeds the X span. Leaving across X is then a touchline and leaving
      // across Z is a goal line.
      if (zIsLonger) {
         // Z-axis is longer, so X-axis crossing = touchline, Z-axis crossing = goal line
         if (previousPos.x >= minX && currentPos.x < minX) {
            System.out.println("[FootballMod] Detected X boundary crossing (touchline) at minX");
            return new BoundaryCrossing(true, false); // Touchline
         }
         if (previousPos.x <= maxX + 1.0 && currentPos.x > maxX + 1.0) {
            System.out.println("[FootballMod] Detected X boundary crossing (touchline) at maxX");
            return new BoundaryCrossing(true, false); // Touchline
         }
         if (previousPos.z >= minZ && currentPos.z < minZ) {
            System.out.println("[FootballMod] Detected Z boundary crossing (goal line) at minZ");
            return new BoundaryCrossing(false, true); // Goal line - low side
         }
         if (previousPos.z <= maxZ + 1.0 && currentPos.z > maxZ + 1.0) {
            System.out.println("[FootballMod] Detected Z boundary crossing (goal line) at maxZ");
            return new BoundaryCrossing(false, false); // Goal line - high side
         }
      } else {
         // X-axis is not shorter, so Z-axis crossing = touchline, X-axis crossing = goal line
         if (previousPos.z >= minZ && currentPos.z < minZ) {
            System.out.println("[FootballMod] Detected Z boundary crossing (touchline) at minZ");
            return new BoundaryCrossing(true, false); // Touchline
         }
         if (previousPos.z <= maxZ + 1.0 && currentPos.z > maxZ + 1.0) {
            System.out.println("[FootballMod] Detected Z boundary crossing (touchline) at maxZ");
            return new BoundaryCrossing(true, false); // Touchline
         }
         if (previousPos.x >= minX && currentPos.x < minX) {
            System.out.println("[FootballMod] Detected X boundary crossing (goal line) at minX");
            return new BoundaryCrossing(false, true); // Goal line - low side
         }
         if (previousPos.x <= maxX + 1.0 && currentPos.x > maxX + 1.0) {
            System.out.println("[FootballMod] Detected X boundary crossing (goal line) at maxX");
            return new BoundaryCrossing(false, false); // Goal line - high side
         }
      }
      System.out.println("[FootballMod] No boundary crossing detected");
      return null;
   }

   private static SetPieceType resolveGoalLineSetPiece(String lastTouchTeam, String attackingTeam, String defendingTeam) {
      if (lastTouchTeam.equals(attackingTeam)) {
         return SetPieceType.GOAL_KICK;
      } else {
         return lastTouchTeam.equals(defendingTeam) ? SetPieceType.CORNER_KICK : SetPieceType.GOAL_KICK;
      }
   }

   private static String resolveGoalLineTeam(String lastTouchTeam, String attackingTeam, String defendingTeam, SetPieceType setPieceType) {
      if (setPieceType == SetPieceType.GOAL_KICK) {
         return defendingTeam;
      } else if (setPieceType == SetPieceType.CORNER_KICK) {
         return attackingTeam;
      } else {
         return lastTouchTeam.equals("None") ? defendingTeam : TeamUtils.getOppositeTeam(lastTouchTeam);
      }
   }

   public void broadcast(ServerLevel level, Component message) {
      // The copy keeps the caller's component unstyled. false sends it to chat, not the action
      // bar.
      level.getServer().getPlayerList().broadcastSystemMessage(message.copy().withStyle(ChatFormatting.YELLOW), false);
   }

   /**
    * lowGoalLine is true for the minX or minZ end and only matters when touchline is false.
    */
   private record BoundaryCrossing(boolean touchline, boolean lowGoalLine) {
   }

   // ===== Multi-Pitch Management =====

   public int getPitchCount() {
      return pitches.size();
   }

   /**
    * Set the current pitch by index
    */
   public void setCurrentPitchIndex(int index) {
      // Out-of-range indices are ignored and the selection stays as it was.
      if (index >= 0 && index < pitches.size()) {
         currentPitchIndex = index;
         setDirty();
      }
   }

   public int getCurrentPitchIndex() {
      return currentPitchIndex;
   }

   /**
    * Get corner 1 of current pitch
    */
   @Nullable
   public BlockPos getCurrentCorner1() {
      PitchData current = getCurrentPitch();
      return current != null ? current.getCorner1() : null;
   }

   /**
    * Get corner 2 of current pitch
    */
   @Nullable
   public BlockPos getCurrentCorner2() {
      PitchData current = getCurrentPitch();
      return current != null ? current.getCorner2() : null;
   }

   /**
    * Get kickoff point of current pitch
    */
   @Nullable
   public BlockPos getCurrentKickoffPoint() {
      PitchData current = getCurrentPitch();
      return current != null ? current.getKickoffPoint() : null;
   }

   /**
    * Get goal links of current pitch
    */
   public Map<Long, Long> getCurrentGoalLinks() {
      PitchData current = getCurrentPitch();
      // With no current pitch this is a fresh map that is not stored, so writes to it are lost.
      return current != null ? current.getGoalToScoreboardLinks() : new HashMap<>();
   }

   /**
    * Home score of the current pitch, read from the first of its linked scoreboards that still
    * exists, as full time reads it; 0 without one
    */
   public int getHomeScore(ServerLevel level) {
      int score = 0;
      PitchData current = getCurrentPitch();
      if (current != null) {
         for (Long scoreboardLong : current.getGoalToScoreboardLinks().values()) {
            if (level.getBlockEntity(BlockPos.of(scoreboardLong)) instanceof ScoreboardBlockEntity scoreboard) {
               score = scoreboard.getTeamScore("Home");
               break;
            }
         }
      }
      return score;
   }

   /**
    * Away score of the current pitch, read from the first of its linked scoreboards that still
    * exists, as full time reads it; 0 without one
    */
   public int getAwayScore(ServerLevel level) {
      int score = 0;
      PitchData current = getCurrentPitch();
      if (current != null) {
         for (Long scoreboardLong : current.getGoalToScoreboardLinks().values()) {
            if (level.getBlockEntity(BlockPos.of(scoreboardLong)) instanceof ScoreboardBlockEntity scoreboard) {
               score = scoreboard.getTeamScore("Away");
               break;
            }
         }
      }
      return score;
   }

   public void addPitch(PitchData pitch) {
      pitches.add(pitch);
      // Set it as currently being edited
      currentPitchIndex = pitches.size() - 1;
      setDirty();
   }

   /**
    * Find a pitch that contains the given position (within its boundaries)
    */
   @Nullable
   public PitchData findPitchContaining(BlockPos pos) {
      for (PitchData pitch : pitches) {
         if (pitch.getCorner1() != null && pitch.getCorner2() != null) {
            int minX = Math.min(pitch.getCorner1().getX(), pitch.getCorner2().getX());
            int maxX = Math.max(pitch.getCorner1().getX(), pitch.getCorner2().getX());
            int minZ = Math.min(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());
            int maxZ = Math.max(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());

            // Inclusive block bounds, unlike the +1.0 continuous bounds used for the ball.
            if (pos.getX() >= minX && pos.getX() <= maxX && pos.getZ() >= minZ && pos.getZ() <= maxZ) {
               return pitch;
            }
         }
      }
      return null;
   }

   public boolean removePitch(PitchData pitch) {
      int index = pitches.indexOf(pitch);
      if (index >= 0) {
         pitches.remove(index);
         // Pitches after the removed one move down, so the selection moves with them. With 3
         // pitches, current 2, removing any one leaves current 1. An empty list gives 0, which
         // getCurrentPitch reports as no pitch.
         if (index < currentPitchIndex) {
            currentPitchIndex--;
         }
         if (currentPitchIndex >= pitches.size()) {
            currentPitchIndex = Math.max(0, pitches.size() - 1);
         }
         setDirty();
         return true;
      }
      return false;
   }

   /**
    * Check if the football has crossed any pitch boundaries and trigger
    * appropriate set piece
    */
   public void checkFootballBoundary(ServerLevel level, Vec3 currentPos, Vec3 previousPos, String lastTouchTeam,
         FootballEntity football) {
      // Only the first pitch the ball leaves is handled. The method returns after it, and also
      // returns while the cooldown runs without checking further pitches.
      for (int i = 0; i < pitches.size(); i++) {
         PitchData pitch = pitches.get(i);
         if (pitch.getCorner1() != null && pitch.getCorner2() != null) {
            int minX = Math.min(pitch.getCorner1().getX(), pitch.getCorner2().getX());
            int maxX = Math.max(pitch.getCorner1().getX(), pitch.getCorner2().getX());
            int minZ = Math.min(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());
            int maxZ = Math.max(pitch.getCorner1().getZ(), pitch.getCorner2().getZ());

            // An exit needs the previous position inside and the current one outside. A ball that
            // starts outside never triggers anything.
            boolean wasInside = isInside(previousPos, minX, maxX, minZ, maxZ);
            boolean isInside = isInside(currentPos, minX, maxX, minZ, maxZ);

            if (wasInside && !isInside) {
               if (!canTriggerSetPiece()) {
                  return;
               }

               // Determine which axis is longer to pick the right detection mode
               double xLength = maxX - minX;
               double zLength = maxZ - minZ;
               // Spans are max minus min, so corners at x=0 and x=30 give 30. Equal spans give
               // false, treating X crossings as goal lines.
               boolean zIsLonger = xLength < zLength;

               System.out.println("[FootballMod] Pitch dimensions: X length=" + xLength + ", Z length=" + zLength + ", zIsLonger=" + zIsLonger);
               System.out.println("[FootballMod] Ball position: prev=" + previousPos + ", curr=" + currentPos);

               BoundaryCrossing crossing = detectCrossing(previousPos, currentPos, minX, maxX, minZ, maxZ, zIsLonger);
               if (crossing == null) {
                  return;
               }

               SetPieceType setPieceType;
               String awardedTeam;
               if (crossing.touchline()) {
                  // Touchline: throw-in
                  setPieceType = SetPieceType.THROW_IN;
                  // A last touch of anything other than Home or Away, such as "None", hands the
                  // throw-in to Home.
                  awardedTeam = lastTouchTeam.equals("Home") || lastTouchTeam.equals("Away") ?
                     TeamUtils.getOppositeTeam(lastTouchTeam) : "Home";
               } else {
                  // Goal line: corner kick or goal kick based on which goal
                  boolean crossedLowGoalLine = crossing.lowGoalLine();
                  // Corner 1 may lie at either end of the goal-line axis, and its end is the corner 1
                  // side of the pitch
                  boolean corner1AtLowEnd = zIsLonger ? pitch.getCorner1().getZ() == minZ : pitch.getCorner1().getX() == minX;
                  boolean isHomeGoalSide = crossedLowGoalLine == corner1AtLowEnd ? pitch.isCorner1HomeGoal() : !pitch.isCorner1HomeGoal();

                  // Only a touch by the defending team gives a corner. Any other last touch,
                  // including "None", gives the defenders a goal kick.
                  if (isHomeGoalSide) {
                     // Ball crossed home goal line - home team defends, away team attacks
                     if (lastTouchTeam.equals("Home")) {
                        // Home team touched it, so Away team gets corner
                        setPieceType = SetPieceType.CORNER_KICK;
                        awardedTeam = "Away";
                     } else {
                        // Otherwise Home team gets goal kick
                        setPieceType = SetPieceType.GOAL_KICK;
                        awardedTeam = "Home";
                     }
                  } else {
                     // Ball crossed away goal line - away team defends, home team attacks
                     if (lastTouchTeam.equals("Away")) {
                        // Away team touched it, so Home team gets corner
                        setPieceType = SetPieceType.CORNER_KICK;
                        awardedTeam = "Home";
                     } else {
                        // Otherwise Away team gets goal kick
                        setPieceType = SetPieceType.GOAL_KICK;
                        awardedTeam = "Away";
                     }
                  }
               }

               // This call discards the ball and starts the cooldown, which keeps the next ticks
               // from firing again.
               SetPieceHandler.executeSetPiece(level, this, setPieceType, awardedTeam, football);
               return;
            }
         }
      }
   }

   /**
    * Check if the specified goal side is the home goal by sampling blocks
    */
   private boolean determineHomeGoalSide(ServerLevel level, Vec3 pos, boolean crossedLowGoalLine,
                                        int minX, int maxX, int minZ, int maxZ, boolean zIsLonger) {
      // Sample the GoalDetectorBlocks just outside the crossed goal line
      if (zIsLonger) {
         // Ball crossed along Z axis, check blocks nearby
         int searchZ = crossedLowGoalLine ? minZ - 1 : maxZ + 1;
         for (int x = minX; x <= maxX; x++) {
            for (int y = level.getMinBuildHeight(); y <= level.getMaxBuildHeight(); y++) {
               BlockPos checkPos = new BlockPos(x, y, searchZ);
               BlockEntity blockEntity = level.getBlockEntity(checkPos);
               if (blockEntity instanceof GoalDetectorBlockEntity detector) {
                  return detector.isHomeGoal();
               }
            }
         }
      } else {
         // Ball crossed along X axis, check blocks nearby
         int searchX = crossedLowGoalLine ? minX - 1 : maxX + 1;
         for (int z = minZ; z <= maxZ; z++) {
            for (int y = level.getMinBuildHeight(); y <= level.getMaxBuildHeight(); y++) {
               BlockPos checkPos = new BlockPos(searchX, y, z);
               BlockEntity blockEntity = level.getBlockEntity(checkPos);
               if (blockEntity instanceof GoalDetectorBlockEntity detector) {
                  return detector.isHomeGoal();
               }
            }
         }
      }

      // Default: low goal line = home goal
      return crossedLowGoalLine;
   }
}
