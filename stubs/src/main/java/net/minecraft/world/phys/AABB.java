// Stand-in for Minecraft's net.minecraft.world.phys.AABB: plain working behaviour for the mod to run against.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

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

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    public static AABB ofSize(Vec3 center, double xs, double ys, double zs) {
        return new AABB(center.x - xs / 2, center.y - ys / 2, center.z - zs / 2,
                center.x + xs / 2, center.y + ys / 2, center.z + zs / 2);
    }

    public double min(Direction.Axis axis) {
        return axis.choose(minX, minY, minZ);
    }

    public double max(Direction.Axis axis) {
        return axis.choose(maxX, maxY, maxZ);
    }

    public double getXsize() {
        return maxX - minX;
    }

    public double getYsize() {
        return maxY - minY;
    }

    public double getZsize() {
        return maxZ - minZ;
    }

    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }

    public Vec3 getBottomCenter() {
        return new Vec3((minX + maxX) / 2, minY, (minZ + maxZ) / 2);
    }

    public AABB move(double dx, double dy, double dz) {
        return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AABB move(Vec3 v) {
        return move(v.x, v.y, v.z);
    }

    public AABB inflate(double gx, double gy, double gz) {
        return new AABB(minX - gx, minY - gy, minZ - gz, maxX + gx, maxY + gy, maxZ + gz);
    }

    public AABB inflate(double g) {
        return inflate(g, g, g);
    }

    public AABB deflate(double gx, double gy, double gz) {
        return inflate(-gx, -gy, -gz);
    }

    public AABB deflate(double g) {
        return inflate(-g);
    }

    /** Stretches the box in the direction of the given offset. */
    public AABB expandTowards(double dx, double dy, double dz) {
        return new AABB(minX + Math.min(dx, 0), minY + Math.min(dy, 0), minZ + Math.min(dz, 0),
                maxX + Math.max(dx, 0), maxY + Math.max(dy, 0), maxZ + Math.max(dz, 0));
    }

    public AABB expandTowards(Vec3 v) {
        return expandTowards(v.x, v.y, v.z);
    }

    /** Smallest box holding both. */
    public AABB minmax(AABB o) {
        return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ),
                Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    /** Overlap of both boxes. */
    public AABB intersect(AABB o) {
        return new AABB(Math.max(minX, o.minX), Math.max(minY, o.minY), Math.max(minZ, o.minZ),
                Math.min(maxX, o.maxX), Math.min(maxY, o.maxY), Math.min(maxZ, o.maxZ));
    }

    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
    }

    public boolean intersects(AABB o) {
        return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }

    public boolean contains(Vec3 v) {
        return contains(v.x, v.y, v.z);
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

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AABB b && Double.compare(minX, b.minX) == 0
                && Double.compare(minY, b.minY) == 0 && Double.compare(minZ, b.minZ) == 0
                && Double.compare(maxX, b.maxX) == 0 && Double.compare(maxY, b.maxY) == 0
                && Double.compare(maxZ, b.maxZ) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
