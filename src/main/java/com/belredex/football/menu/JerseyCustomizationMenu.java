package com.belredex.football.menu;

import java.util.List;

import com.belredex.football.component.JerseyColorData;
import com.belredex.football.item.CustomJerseyItem;
import com.belredex.football.registry.ModDataComponents;
import com.belredex.football.registry.ModItems;
import com.belredex.football.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Menu without slots for editing the jersey in the player's main hand; it holds a reference to
 * that stack rather than owning an inventory.
 */
public class JerseyCustomizationMenu extends AbstractContainerMenu {
    
    private final ItemStack jerseyItem;

    /**
     * Colours sent by the screen, which its next design or Close button writes onto the jersey.
     */
    private int primaryColor;
    private int secondaryColor;
    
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
    
    /**
     * The screen's buttons, run on the server, where the jersey really changes. The id's top byte
     * says what it carries: 0 and 1 set the primary and secondary colour to its low 24 bits; 2 to 4
     * swap a jersey (not shorts) in the main hand for the solid, striped or split one of its team,
     * and these and 5 (Close) write both colours onto the jersey in the main hand.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        int action = id >>> 24;
        if (action == 0) {
            primaryColor = id & 0xFFFFFF;
        } else if (action == 1) {
            secondaryColor = id & 0xFFFFFF;
        } else if (player.getMainHandItem().getItem() instanceof CustomJerseyItem jersey) {
            if (action < 5 && jersey.getType() != ArmorItem.Type.LEGGINGS) {
                List<CustomJerseyItem> designs = jersey.isHomeTeam
                        ? List.of(ModItems.HOME_CHESTPLATE.get(), ModItems.HOME_CHESTPLATE_STRIPED.get(), ModItems.HOME_CHESTPLATE_SPLIT.get())
                        : List.of(ModItems.AWAY_CHESTPLATE.get(), ModItems.AWAY_CHESTPLATE_STRIPED.get(), ModItems.AWAY_CHESTPLATE_SPLIT.get());
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(designs.get(action - 2)));
            }
            player.getMainHandItem().set(ModDataComponents.JERSEY_COLORS.get(), new JerseyColorData(primaryColor, secondaryColor));
        }
        return true;
    }
    
    public ItemStack getJerseyItem() {
        return this.jerseyItem;
    }
}
