// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of transformation matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void pushPose() {
        poses.push(new Pose(new Matrix4f(poses.peek().pose)));
    }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("PoseStack underflow");
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        poses.peek().pose.translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        poses.peek().pose.scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        poses.peek().pose.rotate(rotation);
    }

    public Pose last() {
        return poses.peek();
    }

    public record Pose(Matrix4f pose) {
    }
}
