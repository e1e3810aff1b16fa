package com.belredex.football.registry;

import com.belredex.football.menu.JerseyCustomizationMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the jersey customization menu type that JerseyCustomizationMenu passes to its
 * superclass.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(Registries.MENU, "ejderhakralsfootballmod");
    
    /**
     * IMenuTypeExtension.create gives a factory that also receives the extra-data buffer sent when
     * the menu opens. The menu ignores that buffer and reads the jersey from the player's main
     * hand instead.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<JerseyCustomizationMenu>> JERSEY_CUSTOMIZATION =
        MENUS.register("jersey_customization", () -> IMenuTypeExtension.create(
            (containerId, playerInventory, extraData) -> 
                new JerseyCustomizationMenu(containerId, playerInventory, extraData)
        ));
}
