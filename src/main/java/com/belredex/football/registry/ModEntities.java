package com.belredex.football.registry;

import com.belredex.football.entity.FootballEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the football as a miscellaneous entity type whose hitbox is 0.5 blocks wide and 0.5
 * blocks tall.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(Registries.ENTITY_TYPE, "ejderhakralsfootballmod");
    
    /**
     * clientTrackingRange 64 is measured in chunks. updateInterval 1 sends the ball's position to
     * clients every tick rather than every few ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FootballEntity>> FOOTBALL =
        ENTITY_TYPES.register("football", () ->
            EntityType.Builder.<FootballEntity>of(FootballEntity::new, MobCategory.MISC)
                .sized(0.5F, 0.5F)
                .clientTrackingRange(64)
                .updateInterval(1)
                .build("football"));
}
