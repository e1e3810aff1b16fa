// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: equipment, attributes from worn and held items, and item use.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    protected int attackStrengthTicker;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    protected double getBaseAttributeValue(Holder<Attribute> attribute) { return attribute.value().getDefaultValue(); }

    /**
     * Builds a fresh instance on every call from the base value and the equipped items' modifiers,
     * so modifiers added to the result are not kept and the result is never null. Minecraft
     * instead returns the entity's stored instance, which is null when the entity lacks that
     * attribute.
     */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        AttributeInstance instance = new AttributeInstance(attribute, getBaseAttributeValue(attribute));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            getItemBySlot(slot).forEachModifier(slot, (attr, modifier) -> { if (attr.value() == attribute.value()) instance.addTransientModifier(modifier); });
        }
        return instance;
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }

    @Override public void tick() {
        super.tick();
        attackStrengthTicker++;
        if (!isUsingItem()) return;
        if (!ItemStack.isSameItem(getItemInHand(usedItemHand), useItem)) {
            stopUsingItem();
            return;
        }
        useItem = getItemInHand(usedItemHand);
        if (--useItemRemaining <= 0) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(usedItemHand, result);
            stopUsingItem();
        }
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedItemHand = hand;
        }
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedItemHand; }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }
}
