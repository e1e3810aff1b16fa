// Stand-in for Minecraft's net.minecraft.world.SimpleMenuProvider: a menu constructor paired with a title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

public record SimpleMenuProvider(MenuConstructor menuConstructor, Component getDisplayName) implements MenuProvider {
    @Override public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return menuConstructor.createMenu(containerId, playerInventory, player);
    }
}
