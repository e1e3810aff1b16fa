// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks of the stand-in's flat world.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()) {
        @Override public boolean isAir() { return true; }
    });
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    /**
     * These are plain blocks, without Minecraft's strength, sounds or the grass block's spreading.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
