// Stand-in for Minecraft's net.minecraft.world.inventory.MenuConstructor: makes a server-side menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface public interface MenuConstructor {
    @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
