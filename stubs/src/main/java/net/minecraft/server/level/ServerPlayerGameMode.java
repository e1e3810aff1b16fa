// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: carries out a player's right-clicks on the server.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    public ServerPlayerGameMode(ServerPlayer player) {}
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { return useItemAsGame(player, level, stack, hand); }

    /** A right-click in the air (RightClickItem, then Item#use, the returned stack going into the hand); the stand-in client runs it too. */
    public static InteractionResult useItemAsGame(net.minecraft.world.entity.player.Player player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
        ItemStack result = holder.getObject();
        if (result != stack || result.isEmpty()) player.setItemInHand(hand, result.isEmpty() ? ItemStack.EMPTY : result);
        return holder.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        // Only the item's useOn runs; Minecraft first posts RightClickBlock and tries the clicked
        // block's own use.
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        return stack.useOn(new UseOnContext(player, hand, hitResult));
    }
}
