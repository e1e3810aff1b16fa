/*
 * Defines the armour materials for the team kits and footballer gear, each built by createMaterial
 * from a chest and a legs defence value plus one texture layer. HOME and AWAY give 3 chest and 2
 * legs defence and use a texture from this mod's namespace. FOOTBALLER gives no defence and reuses
 * the vanilla leather texture. Each holder resolves lazily through ARMOR_MATERIALS, so get() works
 * only after that register has fired.
 */
package com.belredex.football.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = 
        DeferredRegister.create(Registries.ARMOR_MATERIAL, "ejderhakralsfootballmod");
    
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> HOME = 
        ARMOR_MATERIALS.register("home", () -> 
            createMaterial("home", 3, 2, ResourceLocation.fromNamespaceAndPath("ejderhakralsfootballmod", "home")));
    
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> AWAY = 
        ARMOR_MATERIALS.register("away", () -> 
            createMaterial("away", 3, 2, ResourceLocation.fromNamespaceAndPath("ejderhakralsfootballmod", "away")));
    
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> FOOTBALLER = 
        ARMOR_MATERIALS.register("footballer", () -> 
            createMaterial("footballer", 0, 0, ResourceLocation.withDefaultNamespace("leather")));
    
    private static ArmorMaterial createMaterial(String name, int chestDefense, int legsDefense, ResourceLocation texture) {
        // Every ArmorItem.Type gets an entry, so looking up boots, helmet or body returns 0 rather
        // than null.
        EnumMap<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
        defense.put(ArmorItem.Type.BOOTS, 0);
        defense.put(ArmorItem.Type.LEGGINGS, legsDefense);
        defense.put(ArmorItem.Type.CHESTPLATE, chestDefense);
        defense.put(ArmorItem.Type.HELMET, 0);
        defense.put(ArmorItem.Type.BODY, 0);
        
        // The arguments are, in order: the defence map, enchantability 10, the leather equip
        // sound, leather as the repair item, one texture layer, then zero toughness and zero
        // knockback resistance.
        return new ArmorMaterial(
            defense,
            10,
            SoundEvents.ARMOR_EQUIP_LEATHER,
            () -> Ingredient.of(Items.LEATHER),
            List.of(new ArmorMaterial.Layer(texture)),
            0.0f,
            0.0f
        );
    }
}
