// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider: makes a renderer from the shared context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Carries only these two; Minecraft's context also holds the dispatcher, resource manager and
     * font.
     */
    class Context {
        private final ItemRenderer itemRenderer;
        private final EntityModelSet modelSet;

        public Context(ItemRenderer itemRenderer, EntityModelSet modelSet) {
            this.itemRenderer = itemRenderer;
            this.modelSet = modelSet;
        }

        public ItemRenderer getItemRenderer() { return itemRenderer; }

        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
    }
}
