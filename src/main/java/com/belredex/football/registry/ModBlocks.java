package com.belredex.football.registry;

import com.belredex.football.block.GoalDetectorBlock;
import com.belredex.football.block.ScoreboardBlock;
import com.belredex.football.block.TrophyBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the trophy, goal detector and scoreboard blocks, each with the block class that
 * carries its behaviour.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "ejderhakralsfootballmod");
    
    /**
     * noOcclusion stops the trophy from culling neighbouring faces or blocking light the way a
     * full cube would.
     */
    public static final DeferredHolder<Block, Block> TROPHY = BLOCKS.register("trophy", 
        () -> new TrophyBlock(BlockBehaviour.Properties.of().noOcclusion()));
    
    /**
     * noCollission lets players and entities pass through the goal detector.
     */
    public static final DeferredHolder<Block, Block> GOAL_DETECTOR = BLOCKS.register("goal_detector", 
        () -> new GoalDetectorBlock(BlockBehaviour.Properties.of().noCollission()));
    
    /**
     * strength 2.0 sets both the hardness and the blast resistance.
     */
    public static final DeferredHolder<Block, Block> SCOREBOARD = BLOCKS.register("scoreboard", 
        () -> new ScoreboardBlock(BlockBehaviour.Properties.of().strength(2.0f)));
}
