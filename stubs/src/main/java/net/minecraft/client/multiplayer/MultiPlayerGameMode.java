// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: runs the local player's clicks on the client, then on the server.
package net.minecraft.client.multiplayer;

import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public MultiPlayerGameMode(Minecraft minecraft, ServerPlayer serverPlayer) {
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    /** Syncs, then predicts with a copy of the held stack and puts the original back: the server's state wins. */
    private InteractionResult predict(InteractionHand hand, Function<ItemStack, InteractionResult> action) {
        LocalPlayer player = minecraft.player;
        player.syncFromServer();
        ItemStack original = player.getItemInHand(hand), copy = original.copy();
        player.setItemInHand(hand, copy);
        try {
            return action.apply(copy);
        } finally {
            player.setItemInHand(hand, original);
        }
    }

    /**
     * No world border check is made here, while Minecraft fails a click outside the border.
     */
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = predict(hand, copy -> copy.isEmpty() ? InteractionResult.PASS : copy.useOn(new UseOnContext(player, hand, hitResult)));
        serverPlayer.gameMode.useItemOn(serverPlayer, serverPlayer.serverLevel(), serverPlayer.getItemInHand(hand), hand, hitResult);
        return result;
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        LocalPlayer local = minecraft.player;
        InteractionResult result = predict(hand, copy -> ServerPlayerGameMode.useItemAsGame(local, local.level(), copy, hand));
        serverPlayer.gameMode.useItem(serverPlayer, serverPlayer.serverLevel(), serverPlayer.getItemInHand(hand), hand);
        return result;
    }

    /**
     * Unlike Minecraft, the local player does not also attack, so only the server player does, and
     * no spectator check is made.
     */
    public void attack(Player player, Entity target) {
        minecraft.player.syncFromServer();
        serverPlayer.attack(target);
        player.resetAttackStrengthTicker();
    }

    /** Sends a menu button click to the server, whose open menu runs it if it is still that menu and valid. */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(serverPlayer)) menu.clickMenuButton(serverPlayer, buttonId);
    }

    /**
     * This returns the server player's result, where Minecraft returns the local player's own
     * interactOn result.
     */
    public InteractionResult interact(Player player, Entity target, InteractionHand hand) {
        minecraft.player.syncFromServer();
        return serverPlayer.interactOn(target, hand);
    }
}
