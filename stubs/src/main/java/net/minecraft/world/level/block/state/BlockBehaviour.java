// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's settings and the behaviour hooks the world calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
    }

    public Properties properties() { return properties; }
    protected abstract MapCodec<? extends Block> codec();
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    /** Blocks made with noCollission have none; others collide as they are shaped. */
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    /**
     * Always 0.2F here, while Minecraft gives 0.2F only to states whose collision shape is a full
     * block and 1.0F to the rest.
     */
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return 0.2F; }
    /**
     * Always false here; Minecraft lets skylight through a block whose shape is not full and which
     * holds no fluid.
     */
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public static class Properties {
        public static final Codec<Properties> CODEC = Codec.unit(Properties::of);
        boolean hasCollision = true;
        public static Properties of() { return new Properties(); }
        public Properties noCollission() { hasCollision = false; return this; }

        // The stand-in neither renders occlusion nor breaks blocks.
        public Properties noOcclusion() { return this; }
        public Properties strength(float strength) { return this; }
    }
}
