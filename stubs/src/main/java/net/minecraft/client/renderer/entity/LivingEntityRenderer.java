// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer: poses and draws a model, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override public M getModel() { return model; }

    /**
     * Simpler than Minecraft: the body faces entityYaw rather than the interpolated body rotation,
     * limb swing comes from current motion rather than the walk animation, and there is no hurt
     * overlay, scaling or death tilt.
     */
    @Override public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationY((180.0F - entityYaw) * Mth.DEG_TO_RAD));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        Vec3 motion = entity.getDeltaMovement();
        float limbSwingAmount = Math.min(1.0F, (float) motion.horizontalDistance() * 4.0F);
        float ageInTicks = entity.tickCount + partialTick, limbSwing = ageInTicks * limbSwingAmount;
        float headYaw = Mth.wrapDegrees(Mth.lerp(partialTick, entity.yRotO, entity.getYRot()) - entityYaw);
        float headPitch = Mth.lerp(partialTick, entity.xRotO, entity.getXRot());
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY, -1);
        for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, headYaw, headPitch);
        poseStack.popPose();
    }
}
