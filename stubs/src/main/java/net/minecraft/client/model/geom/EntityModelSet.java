// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes model layers into parts.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {
    /**
     * Unknown layers bake here too, while Minecraft throws for them.
     */
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) parts.put(name, new ModelPart(name, Map.of()));
        return new ModelPart("root", parts);
    }
}
