/*
 * Draws a FootballEntity as its item stack in the ground display pose. The item is lifted by
 * ROLL_RADIUS and turned by the entity's roll for this partial tick, and then the base renderer
 * draws the rest.
 */
package com.belredex.football.client.renderer;

import com.belredex.football.entity.FootballEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the ball as its item, raised to its centre and turned by its roll.
 */
public class FootballRenderer extends EntityRenderer<FootballEntity> {
    private final ItemRenderer itemRenderer;

    public FootballRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(FootballEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight) {
        // The push and pop confine the lift and the rotation to the item, so the base render call
        // after them is not turned with the ball.
        poseStack.pushPose();
        // The entity's origin is at its feet; the roll turns the ball about its centre.
        poseStack.translate(0.0, FootballEntity.ROLL_RADIUS, 0.0);
        // The partial tick blends between tick states so the spin stays smooth between ticks;
        // ClientTest expects exactly this quaternion in the drawn rotation.
        poseStack.mulPose(entity.getRollRotation(partialTick));
        // The entity id is passed as the item render's seed.
        itemRenderer.renderStatic(entity.getItemStack(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY,
                poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(FootballEntity entity) {
        // The item renderer picks its own textures, so this value only satisfies the abstract
        // method; the block atlas is the one item models draw from.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
