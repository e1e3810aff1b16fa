// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.player.PlayerInteractEvent: a player's clicks, posted before the game handles them.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getEntity() { return player; }
    public InteractionHand getHand() { return hand; }
    public ItemStack getItemStack() { return player.getItemInHand(hand); }
    public Level getLevel() { return player.level(); }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(Player player, InteractionHand hand) { super(player, hand); }
    }

    public static class RightClickItem extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * Fixed at PASS with no setter, unlike NeoForge, where listeners can set the result used
         * on cancel.
         */
        private final InteractionResult cancellationResult = InteractionResult.PASS;
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand); }
        public InteractionResult getCancellationResult() { return cancellationResult; }
    }
}
