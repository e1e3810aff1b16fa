// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: draws item models.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemRenderer {
    /** Records `item <id> <context> pos=(x, y, z) rot=(x, y, z, w)` from the pose; + 0.0F turns -0 into 0. */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay, PoseStack poseStack,
            MultiBufferSource bufferSource, Level level, int seed) {
        // Writes a text line instead of drawing the model, and does nothing unless the buffers are
        // this stub's BufferSource.
        if (stack.isEmpty() || !(bufferSource instanceof MultiBufferSource.BufferSource source)) return;
        Vector3f p = poseStack.last().pose().getTranslation(new Vector3f());
        Quaternionf r = poseStack.last().rotation();
        source.records.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + displayContext.name().toLowerCase(Locale.ROOT)
                + String.format(Locale.ROOT, " pos=(%.3f, %.3f, %.3f) rot=(%.3f, %.3f, %.3f, %.3f)", p.x + 0F, p.y + 0F, p.z + 0F, r.x + 0F, r.y + 0F, r.z + 0F, r.w + 0F));
    }
}
