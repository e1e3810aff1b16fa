/*
 * Draws tinted overlays of the custom football kit on a player, after checking the chest and legs
 * equipment slots. A worn piece counts only when its registry id is in the mod's namespace, its
 * path names a chestplate or leggings, and it carries jersey colour data. The colour data supplies
 * opaque tints, and the id path picks the design texture. Shorts are drawn in one tinted pass over
 * the inner armor model's body and legs. A jersey is drawn in two passes over the outer armor
 * model's body and arms, using primary and secondary masks from JerseyMaskTextureCache, each
 * tinted with its own colour. Both armor models copy the parent player model's pose before any
 * drawing.
 */
package com.belredex.football.client.renderer;

import com.belredex.football.component.JerseyColorData;
import com.belredex.football.registry.ModDataComponents;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CustomJerseyRenderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
    /**
     * Baked from the outer armor layer; draws the jersey on the body and both arms.
     */
    private final HumanoidModel<T> outerArmorModel;
    /**
     * Baked from the inner armor layer; draws the shorts on the body and both legs.
     */
    private final HumanoidModel<T> innerArmorModel;

    /**
     * The three chest textures are never drawn directly: they go to the mask cache, which turns
     * their light pixels into the primary mask and their dark pixels into the secondary mask.
     */
    private static final ResourceLocation JERSEY_OVERLAY_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("ejderhakralsfootballmod", "textures/models/armor/jersey_layer_1.png");

    private static final ResourceLocation JERSEY_SPLIT_OVERLAY_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("ejderhakralsfootballmod", "textures/models/armor/jersey_split_layer_1.png");

    private static final ResourceLocation JERSEY_STRIPED_OVERLAY_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("ejderhakralsfootballmod", "textures/models/armor/jersey_striped_layer_1.png");

    /**
     * Drawn directly and tinted as a whole with the primary colour only.
     */
    private static final ResourceLocation SHORTS_OVERLAY_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("ejderhakralsfootballmod", "textures/models/armor/shorts_layer_1.png");

    /**
     * isSlim picks the slim armor layers so the arm overlays match a slim-armed player model's
     * width.
     */
    public CustomJerseyRenderLayer(RenderLayerParent<T, PlayerModel<T>> renderer, boolean isSlim) {
        super(renderer);
        var modelSet = Minecraft.getInstance().getEntityModels();
        var outerRoot = modelSet
                .bakeLayer(isSlim ? ModelLayers.PLAYER_SLIM_OUTER_ARMOR : ModelLayers.PLAYER_OUTER_ARMOR);
        ModelPart innerRoot = modelSet
                .bakeLayer(isSlim ? ModelLayers.PLAYER_SLIM_INNER_ARMOR : ModelLayers.PLAYER_INNER_ARMOR);
        this.outerArmorModel = new HumanoidModel<>(outerRoot, RenderType::entityCutoutNoCull);
        this.innerArmorModel = new HumanoidModel<>(innerRoot, RenderType::entityCutoutNoCull);
    }

    @Override
    public void render(PoseStack stack, MultiBufferSource buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {

        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack legsItem = entity.getItemBySlot(EquipmentSlot.LEGS);

        // Declared here so they are in scope for the rendering block below
        ResourceLocation chestDesignTexture = null;
        // -1 is only a placeholder: these colours are read only when the matching texture gets set
        // below.
        int chestPrimaryColor = -1;
        int chestSecondaryColor = -1;

        ResourceLocation legsDesignTexture = null;
        int legsPrimaryColor = -1;

        // An empty slot holds the air item, whose namespace fails this check, so empty slots need
        // no separate test.
        ResourceLocation chestItemId = BuiltInRegistries.ITEM.getKey(chestItem.getItem());
        if (chestItemId.getNamespace().equals("ejderhakralsfootballmod")
                && chestItemId.getPath().contains("chestplate")) {
            JerseyColorData chestColor = chestItem.get(ModDataComponents.JERSEY_COLORS.get());
            if (chestColor != null) {
                // The render colour argument is ARGB, so the RGB is masked and alpha forced
                // opaque; a stored 0x3333CC becomes 0xFF3333CC.
                chestPrimaryColor = 0xFF000000 | (chestColor.primaryColor() & 0xFFFFFF);
                chestSecondaryColor = 0xFF000000 | (chestColor.secondaryColor() & 0xFFFFFF);
                // Striped is tested before split, so a path containing both words gets the striped
                // texture; any other chestplate gets the solid one.
                if (chestItemId.getPath().contains("striped")) {
                    chestDesignTexture = JERSEY_STRIPED_OVERLAY_TEXTURE;
                } else if (chestItemId.getPath().contains("split")) {
                    chestDesignTexture = JERSEY_SPLIT_OVERLAY_TEXTURE;
                } else {
                    chestDesignTexture = JERSEY_OVERLAY_TEXTURE;
                }
            }
        }

        ResourceLocation legsItemId = BuiltInRegistries.ITEM.getKey(legsItem.getItem());
        if (legsItemId.getNamespace().equals("ejderhakralsfootballmod")
                && legsItemId.getPath().contains("leggings")) {
            JerseyColorData legsColor = legsItem.get(ModDataComponents.JERSEY_COLORS.get());
            if (legsColor != null) {
                legsPrimaryColor = 0xFF000000 | (legsColor.primaryColor() & 0xFFFFFF);
                legsDesignTexture = SHORTS_OVERLAY_TEXTURE;
            }
        }

        // A piece without colour data is not drawn, but the other piece still is
        boolean isChestplate = chestDesignTexture != null;
        boolean isShorts = legsDesignTexture != null;
        // Nothing to render if no coloured piece of custom gear is worn
        if (!isChestplate && !isShorts) return;

        // Copying the parent model's angles and visibility first makes the overlays follow the
        // animated limbs; without it they would keep a default pose.
        PlayerModel<T> playerModel = this.getParentModel();
        playerModel.copyPropertiesTo(this.outerArmorModel);
        playerModel.copyPropertiesTo(this.innerArmorModel);

        // Push and pop bracket the scale, so it does not carry over to later render layers.
        stack.pushPose();
        // Enlarges the overlay by 0.2% so it sits just outside the surfaces it covers.
        float offset = 1.002f;
        stack.scale(offset, offset, offset);

        // ── Shorts rendering uses a single tinted overlay ─────────────────────────
        // legsPrimaryColor is already a fully-opaque 0xFF000000|rgb value and is
        // passed directly as the tint colour.
        if (isShorts) {
            VertexConsumer legsConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(legsDesignTexture));
            this.innerArmorModel.body.render(stack, legsConsumer, packedLight, OverlayTexture.NO_OVERLAY,
                    legsPrimaryColor);
            this.innerArmorModel.leftLeg.render(stack, legsConsumer, packedLight, OverlayTexture.NO_OVERLAY,
                    legsPrimaryColor);
            this.innerArmorModel.rightLeg.render(stack, legsConsumer, packedLight, OverlayTexture.NO_OVERLAY,
                    legsPrimaryColor);
        }

        // ── Chestplate rendering uses the primary/secondary mask system ───────────
        // Only render chest if we confirmed it was a custom chestplate above.
        if (isChestplate) {
            // Masks are built once per design texture and reused on later frames.
            JerseyMaskTextureCache.MaskPair masks = JerseyMaskTextureCache.getOrCreate(chestDesignTexture);

            // Primary pass: only the source's light pixels are opaque in this mask, and they take
            // the primary tint.
            VertexConsumer primaryBody = buffer.getBuffer(RenderType.entityCutoutNoCull(masks.primaryMask()));
            outerArmorModel.body.render(stack, primaryBody, packedLight, OverlayTexture.NO_OVERLAY, chestPrimaryColor);
            outerArmorModel.rightArm.render(stack, primaryBody, packedLight, OverlayTexture.NO_OVERLAY,
                    chestPrimaryColor);
            outerArmorModel.leftArm.render(stack, primaryBody, packedLight, OverlayTexture.NO_OVERLAY,
                    chestPrimaryColor);

            // Secondary pass over the same parts. Pixels that are neither light nor dark are
            // transparent in both masks, so nothing is drawn there.
            VertexConsumer secondaryBody = buffer.getBuffer(RenderType.entityCutoutNoCull(masks.secondaryMask()));
            outerArmorModel.body.render(stack, secondaryBody, packedLight, OverlayTexture.NO_OVERLAY,
                    chestSecondaryColor);
            outerArmorModel.rightArm.render(stack, secondaryBody, packedLight, OverlayTexture.NO_OVERLAY,
                    chestSecondaryColor);
            outerArmorModel.leftArm.render(stack, secondaryBody, packedLight, OverlayTexture.NO_OVERLAY,
                    chestSecondaryColor);
        }

        stack.popPose();
    }
}
