// Stand-in for Minecraft's net.minecraft.world.phys.AABB: plain working behaviour for the mod to run against.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    private static final double EPSILON = 1.0E-7;
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }

    public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }

    public AABB inflate(double gx, double gy, double gz) { return new AABB(minX - gx, minY - gy, minZ - gz, maxX + gx, maxY + gy, maxZ + gz); }

    public AABB deflate(double g) { return inflate(-g, -g, -g); }

    /** Stretches the box in the direction of the given offset. */
    public AABB expandTowards(double dx, double dy, double dz) {
        return new AABB(minX + Math.min(dx, 0), minY + Math.min(dy, 0), minZ + Math.min(dz, 0),
                maxX + Math.max(dx, 0), maxY + Math.max(dy, 0), maxZ + Math.max(dz, 0));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    // Stand-in sweep helpers: this box is the obstacle, `other` the moving box. When the
    // two overlap on the other two axes, the offset along the axis is cut so `other`
    // stops at this box's face.
    private static double clip(double offset, double oMin, double oMax, double min, double max) {
        if (offset > 0 && oMax <= min + EPSILON) {
            return Math.min(offset, Math.max(0, min - oMax));
        }
        if (offset < 0 && oMin >= max - EPSILON) {
            return Math.max(offset, Math.min(0, max - oMin));
        }
        return offset;
    }

    private static boolean overlap(double aMin, double aMax, double bMin, double bMax) {
        return aMin < bMax - EPSILON && aMax > bMin + EPSILON;
    }

    public double collideX(AABB other, double offset) {
        return overlap(other.minY, other.maxY, minY, maxY) && overlap(other.minZ, other.maxZ, minZ, maxZ)
                ? clip(offset, other.minX, other.maxX, minX, maxX) : offset;
    }

    public double collideY(AABB other, double offset) {
        return overlap(other.minX, other.maxX, minX, maxX) && overlap(other.minZ, other.maxZ, minZ, maxZ)
                ? clip(offset, other.minY, other.maxY, minY, maxY) : offset;
    }

    public double collideZ(AABB other, double offset) {
        return overlap(other.minX, other.maxX, minX, maxX) && overlap(other.minY, other.maxY, minY, maxY)
                ? clip(offset, other.minZ, other.maxZ, minZ, maxZ) : offset;
    }
}
