// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlotGroup: the slots an item modifier applies in.
package net.minecraft.world.entity;

/** The single-slot groups, declared in EquipmentSlot's order. */
public enum EquipmentSlotGroup {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;
    public boolean test(EquipmentSlot slot) { return slot.ordinal() == ordinal(); }
    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return values()[slot.ordinal()]; }
}
