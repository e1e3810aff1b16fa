// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: plain working behaviour for the mod to run against.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /** The stand-in does not keep inside (ray started in the block); nothing reads it. */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() { return blockPos; }

    public Direction getDirection() { return direction; }

    @Override
    public Type getType() { return Type.BLOCK; }
}
