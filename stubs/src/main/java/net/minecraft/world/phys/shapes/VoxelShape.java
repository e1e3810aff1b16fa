// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: plain working behaviour for the mod to run against.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

/** Stand-in: a plain list of boxes in block-local units (0..1 for a full block). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> toAabbs() { return boxes; }
}
