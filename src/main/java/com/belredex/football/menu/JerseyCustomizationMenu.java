package com.belredex.football.menu;

import com.belredex.football.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu without slots for editing the jersey in the player's main hand; it holds a reference to
 * that stack rather than owning an inventory.
 */
public class JerseyCustomizationMenu extends AbstractContainerMenu {
    
    private final ItemStack jerseyItem;
    
    public JerseyCustomizationMenu(int containerId, Inventory playerInventory) {
        super(ModMenuTypes.JERSEY_CUSTOMIZATION.get(), containerId);
        // Both the server and client constructors read the main hand when the menu opens.
        this.jerseyItem = playerInventory.player.getMainHandItem();
    }
    
    public JerseyCustomizationMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // The extra buffer is ignored; the client finds the jersey in its own main hand.
        this(containerId, playerInventory);
    }
    
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // There are no slots, so shift-click never moves anything.
        return ItemStack.EMPTY;
    }
    
    @Override
    public boolean stillValid(Player player) {
        // The menu closes once the stored stack becomes empty.
        return !this.jerseyItem.isEmpty();
    }
    
    public ItemStack getJerseyItem() {
        return this.jerseyItem;
    }
}
