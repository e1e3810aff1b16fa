// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a posed part of a model, with child parts.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.Objects;
import org.joml.Quaternionf;

public final class ModelPart {
    public float xRot, yRot;
    private final String name;
    private final Map<String, ModelPart> children;

    /** Stand-in: a part is named; one without children is a box that draws itself. */
    public ModelPart(String name, Map<String, ModelPart> children) {
        this.name = name;
        this.children = children;
    }

    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }

    public void copyFrom(ModelPart other) {
        xRot = other.xRot;
        yRot = other.yRot;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationYXZ(yRot, xRot, 0));
        if (children.isEmpty()) buffer.drawShape("part " + name, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }
}
