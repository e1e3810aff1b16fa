/*
 * Restarts play after the ball leaves the pitch or at kickoff. A kickoff spawns a fresh football
 * entity at the kickoff point, and any other set piece hands a football item to the first player
 * found on the awarded team. Both paths discard the old ball entity if one is given, start the
 * 40-tick cooldown on the shared PitchMatchData so its boundary check cannot award again straight
 * away, broadcast a message and mark the data dirty.
 */
package com.belredex.football.match;

import com.belredex.football.entity.FootballEntity;
import com.belredex.football.registry.ModItems;
import com.belredex.football.util.TeamUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class SetPieceHandler {
   private SetPieceHandler() {
   }

   public static void executeSetPiece(ServerLevel level, PitchMatchData data, SetPieceType type, String awardedTeam,
         @Nullable FootballEntity footballToDiscard) {
      // Kickoff takes its own path because it respawns the ball in the world rather than giving it
      // to a player.
      if (type == SetPieceType.KICKOFF) {
         executeKickoff(level, data, footballToDiscard);
         return;
      }

      if (footballToDiscard != null) {
         footballToDiscard.discard();
      }

      // Until tickCooldown has counted these 40 ticks down, canTriggerSetPiece is false and
      // checkFootballBoundary returns without awarding.
      data.startSetPieceCooldown();
      giveBallToTeam(level, awardedTeam);

      String setPieceDisplayName = getSetPieceDisplayName(type);

      data.broadcast(level, Component.literal(setPieceDisplayName + " for " + awardedTeam + "!")
         .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
      data.setDirty();
   }

   public static void executeKickoff(ServerLevel level, PitchMatchData data,
         @Nullable FootballEntity footballToDiscard) {
      // A null point falls back to the current pitch's kickoff point, and Home kicks off.
      executeKickoff(level, data, null, "Home", footballToDiscard);
   }

   public static void executeKickoff(ServerLevel level, PitchMatchData data,
         @Nullable BlockPos kickoffPoint, String kickoffTeam,
         @Nullable FootballEntity footballToDiscard) {
      if (footballToDiscard != null) {
         footballToDiscard.discard();
      }

      // The cooldown starts before the kickoff point check, so a missing point still blocks set
      // pieces for 40 ticks.
      data.startSetPieceCooldown();

      // Get the kickoff point (use provided or default from pitch)
      BlockPos actualKickoffPoint = kickoffPoint != null ? kickoffPoint : data.getKickoffPoint();
      if (actualKickoffPoint == null) {
         data.broadcast(level, Component.translatable("message.ejderhakralsfootballmod.kickoff_missing")
            .withStyle(ChatFormatting.RED));
         return;
      }

      // Spawn a fresh football at the kickoff point
      FootballEntity football = new FootballEntity(level,
         actualKickoffPoint.getX() + 0.5,
         actualKickoffPoint.getY() + 1.0,
         actualKickoffPoint.getZ() + 0.5);
      // The ball is spawned centred on the block and one block up, so the point (10, 64, -3) gives
      // (10.5, 65, -2.5).
      football.setDeltaMovement(Vec3.ZERO);
      level.addFreshEntity(football);

      data.broadcast(level, Component.literal("Kickoff for " + kickoffTeam + "!")
         .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
      data.setDirty();
   }

   private static String getSetPieceDisplayName(SetPieceType type) {
      // The switch expression has no default, so every SetPieceType constant needs a case here or
      // it will not compile.
      return switch (type) {
         case THROW_IN -> "Throw-in";
         case GOAL_KICK -> "Goal Kick";
         case CORNER_KICK -> "Corner Kick";
         case KICKOFF -> "Kickoff";
      };
   }

   private static void giveBallToTeam(ServerLevel level, String team) {
      Player player = findPlayerForTeam(level, team);
      // With no player on the team no ball is given, yet the broadcast still runs.
      if (player != null) {
         // A full inventory leaves the ball at the player's feet.
         ItemStack ball = new ItemStack(ModItems.FOOTBALL.get());
         if (!player.getInventory().add(ball)) player.drop(ball, false);

         player.displayClientMessage(
            Component.translatable("message.ejderhakralsfootballmod.ball_awarded", team)
               .withStyle(ChatFormatting.AQUA), true);
      }
   }

   @Nullable
   private static Player findPlayerForTeam(ServerLevel level, String team) {
      // Only players in this level are searched, and the first match in list order wins.
      for (ServerPlayer player : level.players()) {
         if (TeamUtils.getPlayerTeam(player).equals(team)) {
            return player;
         }
      }

      return null;
   }
}
