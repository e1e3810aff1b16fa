package com.belredex.football.registry;

import com.belredex.football.blockentity.GoalDetectorBlockEntity;
import com.belredex.football.blockentity.ScoreboardBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the block entity types for the scoreboard and the goal detector, binding each
 * constructor to the one block that may host it.
 */
public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "ejderhakralsfootballmod");
    
    /**
     * ModBlocks.SCOREBOARD.get() is called inside the supplier, so it runs only when types are
     * registered, after the blocks exist. build(null) attaches no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ScoreboardBlockEntity>> SCOREBOARD =
        BLOCK_ENTITIES.register("scoreboard", () -> 
            BlockEntityType.Builder.of(ScoreboardBlockEntity::new, ModBlocks.SCOREBOARD.get()).build(null));
    
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GoalDetectorBlockEntity>> GOAL_DETECTOR =
        BLOCK_ENTITIES.register("goal_detector", () -> 
            BlockEntityType.Builder.of(GoalDetectorBlockEntity::new, ModBlocks.GOAL_DETECTOR.get()).build(null));
}
