// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: draws item models.
package net.minecraft.client.renderer.entity;

import java.util.Locale;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;
import org.joml.*;

public class ItemRenderer {
    /** Records `item <id> <context> pos=(x, y, z) rot=(x, y, z, w)` from the pose. */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay, PoseStack poseStack,
            MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        if (stack.isEmpty() || !(bufferSource instanceof MultiBufferSource.BufferSource source)) return;
        Vector3f pos = poseStack.last().pose().getTranslation(new Vector3f());
        Quaternionf rot = poseStack.last().pose().getNormalizedRotation(new Quaternionf());
        source.records.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + displayContext.getSerializedName()
                + String.format(Locale.ROOT, " pos=(%.3f, %.3f, %.3f) rot=(%.3f, %.3f, %.3f, %.3f)",
                        pos.x + 0.0F, pos.y + 0.0F, pos.z + 0.0F, rot.x + 0.0F, rot.y + 0.0F, rot.z + 0.0F, rot.w + 0.0F));
    }
}
