// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens: which screen opens for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    @SuppressWarnings("unchecked") public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // An unregistered menu type silently opens nothing here, where Minecraft logs a warning.
        if (constructor != null) constructor.fromPacket(title, type, minecraft, containerId);
    }

    /**
     * Only screens registered through the event exist, while Minecraft also registers its vanilla
     * screens first.
     */
    public static void init() { ModLoader.postEvent(new RegisterMenuScreensEvent(SCREENS)); }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);

        default void fromPacket(Component title, MenuType<T> type, Minecraft minecraft, int containerId) {
            Inventory inventory = minecraft.player.getInventory();
            U screen = create(type.create(containerId, inventory), inventory, title);
            minecraft.player.containerMenu = screen.getMenu();
            minecraft.setScreen(screen);
        }
    }
}
