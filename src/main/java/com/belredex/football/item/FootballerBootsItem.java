/*
 * Defines boots made of the footballer armour material, carrying one movement-speed modifier that
 * is attached through the item properties when the item is built. The modifier uses
 * ADD_MULTIPLIED_TOTAL with 0.6 in the feet slot, so the wearer's final speed is multiplied by
 * 1.6: a base speed of 0.1 becomes 0.16.
 */
package com.belredex.football.item;

import com.belredex.football.registry.ModArmorMaterials;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class FootballerBootsItem extends ArmorItem {
    private static final ResourceLocation BOOTS_SPEED_ID = ResourceLocation.fromNamespaceAndPath("ejderhakralsfootballmod", "boots_speed");

    public FootballerBootsItem(Item.Properties properties) {
        super(ModArmorMaterials.FOOTBALLER, ArmorItem.Type.BOOTS, properties.attributes(createAttributes()));
    }

    private static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                .add(Attributes.MOVEMENT_SPEED, new AttributeModifier(BOOTS_SPEED_ID, 0.6, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL), EquipmentSlotGroup.FEET)
                .build();
    }
}
