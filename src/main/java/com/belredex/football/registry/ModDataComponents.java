package com.belredex.football.registry;

import com.belredex.football.component.JerseyColorData;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the jersey_colors item component, which JerseyCustomizationMenu.clickMenuButton writes
 * as a JerseyColorData holding the primary and secondary colour.
 */
public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "ejderhakralsfootballmod");
    
    /**
     * persistent with JerseyColorData.CODEC saves the colours with the item stack, so they survive
     * a reload.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<JerseyColorData>> JERSEY_COLORS =
        DATA_COMPONENTS.register("jersey_colors", () ->
            DataComponentType.<JerseyColorData>builder()
                .persistent(JerseyColorData.CODEC)
                .build());
}
