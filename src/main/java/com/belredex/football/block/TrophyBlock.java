/*
 * Defines a small decorative trophy block that turns to face a horizontal direction. The FACING
 * property is declared in the state definition, and placement sets it from the direction the
 * placing player faces. getShape then returns one of four prebuilt outlines for that facing. The
 * block also lets skylight through and passes 1.0 as its shade brightness, and the codec
 * serialises only the block properties.
 */
package com.belredex.football.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TrophyBlock extends HorizontalDirectionalBlock {
    /**
     * The codec round-trips only the Properties object, which is enough because the trophy has no
     * other constructor arguments. codec() returns it.
     */
    public static final MapCodec<TrophyBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(BlockBehaviour.Properties.CODEC.fieldOf("properties")
                    .forGetter(BlockBehaviour::properties)).apply(instance, TrophyBlock::new)
    );

    /**
     * Box coordinates are in sixteenths of a block. The outline has a 4x2x4 base, a 2x4x2 stem, a
     * cup floor at y 6–7, four one-thick cup walls up to y 14, and two handles that stick out
     * along x, from 3 to 5 and from 11 to 13.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.or(
            Block.box(6, 0, 6, 10, 2, 10),
            Block.box(6, 6, 6, 10, 7, 10),
            Block.box(6, 7, 10, 10, 14, 11),
            Block.box(6, 7, 5, 10, 14, 6),
            Block.box(5, 7, 6, 6, 14, 10),
            Block.box(10, 7, 6, 11, 14, 10),
            Block.box(7, 2, 7, 9, 6, 9),
            Block.box(12, 9, 7, 13, 13, 9),
            Block.box(11, 12, 7, 12, 13, 9),
            Block.box(11, 8, 7, 12, 9, 9),
            Block.box(4, 12, 7, 5, 13, 9),
            Block.box(4, 8, 7, 5, 9, 9),
            Block.box(3, 9, 7, 4, 13, 9)
    );

    /**
     * This uses the same thirteen boxes as SHAPE_NORTH in a different order, so north and south
     * share one outline.
     */
    private static final VoxelShape SHAPE_SOUTH = Shapes.or(
            Block.box(6, 0, 6, 10, 2, 10),
            Block.box(6, 6, 6, 10, 7, 10),
            Block.box(6, 7, 5, 10, 14, 6),
            Block.box(6, 7, 10, 10, 14, 11),
            Block.box(10, 7, 6, 11, 14, 10),
            Block.box(5, 7, 6, 6, 14, 10),
            Block.box(7, 2, 7, 9, 6, 9),
            Block.box(3, 9, 7, 4, 13, 9),
            Block.box(4, 12, 7, 5, 13, 9),
            Block.box(4, 8, 7, 5, 9, 9),
            Block.box(11, 12, 7, 12, 13, 9),
            Block.box(11, 8, 7, 12, 9, 9),
            Block.box(12, 9, 7, 13, 13, 9)
    );

    /**
     * This is the north outline turned 90 degrees, so the handles stick out along z instead. For
     * example, the x 3–4 handle box becomes z 3–4.
     */
    private static final VoxelShape SHAPE_EAST = Shapes.or(
            Block.box(6, 0, 6, 10, 2, 10),
            Block.box(6, 6, 6, 10, 7, 10),
            Block.box(5, 7, 6, 6, 14, 10),
            Block.box(10, 7, 6, 11, 14, 10),
            Block.box(6, 7, 5, 10, 14, 6),
            Block.box(6, 7, 10, 10, 14, 11),
            Block.box(7, 2, 7, 9, 6, 9),
            Block.box(7, 9, 12, 9, 13, 13),
            Block.box(7, 12, 11, 9, 13, 12),
            Block.box(7, 8, 11, 9, 9, 12),
            Block.box(7, 12, 4, 9, 13, 5),
            Block.box(7, 8, 4, 9, 9, 5),
            Block.box(7, 9, 3, 9, 13, 4)
    );

    /**
     * This has the same boxes as SHAPE_EAST in a different order, which gives the same outline.
     */
    private static final VoxelShape SHAPE_WEST = Shapes.or(
            Block.box(6, 0, 6, 10, 2, 10),
            Block.box(6, 6, 6, 10, 7, 10),
            Block.box(10, 7, 6, 11, 14, 10),
            Block.box(5, 7, 6, 6, 14, 10),
            Block.box(6, 7, 10, 10, 14, 11),
            Block.box(6, 7, 5, 10, 14, 6),
            Block.box(7, 2, 7, 9, 6, 9),
            Block.box(7, 9, 3, 9, 13, 4),
            Block.box(7, 12, 4, 9, 13, 5),
            Block.box(7, 8, 4, 9, 9, 5),
            Block.box(7, 12, 11, 9, 13, 12),
            Block.box(7, 8, 11, 9, 9, 12),
            Block.box(7, 9, 12, 9, 13, 13)
    );

    public TrophyBlock(Properties properties) {
        super(properties);
        // The default state faces north, which getShape maps to SHAPE_NORTH.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The trophy takes the player's horizontal look direction. A player looking east places an
        // EAST trophy, which uses SHAPE_EAST.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    // The facing here is the FACING direction of the trophy
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.getValue(FACING);
        // FACING only holds horizontal values, so the default branch covers only NORTH.
        return switch (facing) {
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    // Full brightness and skylight pass-through for the trophy
    @Override
    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        // A value of 1.0 means this block does not darken ambient-occlusion shading on the faces
        // of neighbouring blocks, which suits a shape that leaves most of its cell empty.
        return 1.0F;
    }
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // Returning true lets skylight pass straight down through the trophy, so the blocks under
        // it are not shadowed.
        return true;
    }
}
