// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: bakes model layers into parts.
package net.minecraft.client.model.geom;

import java.util.*;

public class EntityModelSet {
    /** Every layer is humanoid: a root holding the seven parts. */
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) parts.put(name, new ModelPart(name, Map.of()));
        return new ModelPart("root", parts);
    }
}
