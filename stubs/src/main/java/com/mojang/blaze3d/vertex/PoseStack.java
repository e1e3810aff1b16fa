// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of transformation matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Quaternionf())));

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose), new Quaternionf(last().rotation))); }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("PoseStack underflow");
        poses.pop();
    }

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    /**
     * Only the matrix is scaled; Minecraft's PoseStack also scales a normal matrix, which this
     * Pose lacks.
     */
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }

    public void mulPose(Quaternionf rotation) {
        last().pose.rotate(rotation);
        last().rotation.mul(rotation);
    }

    public Pose last() { return poses.peek(); }

    /** Stand-in: rotation is the product of the mulPose quaternions, sign kept. */
    public record Pose(Matrix4f pose, Quaternionf rotation) {}
}
