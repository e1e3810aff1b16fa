package com.belredex.football;

import java.util.List;

import com.belredex.football.entity.FootballEntity;
import com.belredex.football.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.startup.Launcher;

/**
 * Plays the stand-in game as a person would: the first player clicks through the client, others
 * through their server connection; what they were told is read back from their connection.
 */
final class Play {
    /** The grass surface of the flat world: blocks placed on it stand at y -60. */
    static final int GROUND = -61;

    /** The pitch that {@link #buildPitch()} makes: goals run along z, corner 1's end (z 0) is Home's. */
    static final BlockPos CORNER_1 = new BlockPos(0, GROUND, 0);
    static final BlockPos CORNER_2 = new BlockPos(20, GROUND, 40);
    static final BlockPos KICKOFF = new BlockPos(10, GROUND, 20);
    static final BlockPos SCOREBOARD = new BlockPos(2, GROUND + 1, 20);
    static final BlockPos HOME_GOAL = new BlockPos(10, GROUND + 1, 0);
    static final BlockPos AWAY_GOAL = new BlockPos(10, GROUND + 1, 40);

    final Launcher game;

    Play() {
        this(Launcher.start());
    }

    Play(Launcher game) {
        this.game = game;
    }

    Minecraft mc() {
        return game.minecraft;
    }

    ServerPlayer player() {
        return game.player;
    }

    static ItemStack hold(ServerPlayer player, ItemLike item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static void wear(ServerPlayer player, EquipmentSlot slot, ItemLike item) {
        player.setItemSlot(slot, new ItemStack(item));
    }

    /** Right-click on the top face of a block, as the game routes it from the client. */
    void click(BlockPos pos) {
        mc().hitResult = new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false);
        mc().startUseItem();
    }

    /** Right-click in the air. */
    void clickAir() {
        mc().hitResult = null;
        mc().startUseItem();
    }

    /** A right-click on a block by a player without this client, straight to the server. */
    static void click(ServerPlayer player, BlockPos pos) {
        player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false));
    }

    /** Places the held block item's block at pos by clicking the block below it. */
    void place(ItemLike item, BlockPos pos) {
        hold(player(), item);
        click(pos.below());
    }

    /**
     * With the referee wand: both corners and the kickoff point make the pitch; three goal
     * detectors at each end and a scoreboard are placed, and each goal is linked to it.
     */
    void buildPitch() {
        hold(player(), ModItems.REFEREE_WAND.get());
        click(CORNER_1);
        clickAir();
        click(CORNER_2);
        clickAir();
        click(KICKOFF);
        for (int x = 9; x <= 11; x++) {
            place(ModItems.GOAL_DETECTOR.get(), new BlockPos(x, GROUND + 1, 0));
            place(ModItems.GOAL_DETECTOR.get(), new BlockPos(x, GROUND + 1, 40));
        }
        place(ModItems.SCOREBOARD.get(), SCOREBOARD);
        hold(player(), ModItems.REFEREE_WAND.get());
        for (int i = 0; i < 3; i++) clickAir();
        click(HOME_GOAL);
        click(SCOREBOARD);
        click(AWAY_GOAL);
        click(SCOREBOARD);
    }

    /** Puts a ball down with the football item on the ground block at (x, z). */
    FootballEntity placeBall(int x, int z) {
        hold(player(), ModItems.FOOTBALL.get());
        click(new BlockPos(x, GROUND, z));
        List<FootballEntity> balls = level().getEntitiesOfClass(FootballEntity.class, new AABB(new BlockPos(x, GROUND + 1, z)));
        return balls.get(balls.size() - 1);
    }

    /** Stands two blocks from the ball, looking along the given yaw through it, and kicks it. */
    void kick(FootballEntity ball, float yRot) {
        double rad = Math.toRadians(yRot);
        standAt(player(), ball.getX() + 2 * Math.sin(rad), ball.getZ() - 2 * Math.cos(rad), yRot);
        mc().gameMode.attack(mc().player, ball);
    }

    ServerLevel level() {
        return game.server.overworld();
    }

    void standAt(ServerPlayer player, double x, double z, float yRot) {
        player.moveTo(x, GROUND + 1, z, yRot, 0.0F);
    }

    static List<String> chat(ServerPlayer player, boolean actionBar) {
        return player.connection.getSentPackets().stream().filter(p -> p instanceof ClientboundSystemChatPacket c && c.overlay() == actionBar)
                .map(p -> ((ClientboundSystemChatPacket) p).content().getString()).toList();
    }

    static String lastActionBar(ServerPlayer player) {
        List<String> bar = chat(player, true);
        return bar.isEmpty() ? null : bar.get(bar.size() - 1);
    }

    static List<String> titles(ServerPlayer player) {
        return player.connection.getSentPackets().stream().filter(p -> p instanceof ClientboundSetTitleTextPacket)
                .map(p -> ((ClientboundSetTitleTextPacket) p).text().getString()).toList();
    }
}
