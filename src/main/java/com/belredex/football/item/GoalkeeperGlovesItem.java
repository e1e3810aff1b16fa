/*
 * Defines a held item whose only effect is longer reach. In the main hand it adds 5 to both entity
 * and block interaction range, so a default entity range of 3 becomes 8 and a block range of 4.5
 * becomes 9.5. Both modifiers share one id but attach to different attributes.
 */
package com.belredex.football.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class GoalkeeperGlovesItem extends Item {
    private static final ResourceLocation GLOVES_REACH_ID = ResourceLocation.fromNamespaceAndPath("ejderhakralsfootballmod", "gloves_reach");

    public GoalkeeperGlovesItem(Properties properties) {
        super(properties.attributes(createAttributes()));
    }

    private static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                // Extended reach for goalkeepers
                .add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(GLOVES_REACH_ID, 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(GLOVES_REACH_ID, 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }
}
