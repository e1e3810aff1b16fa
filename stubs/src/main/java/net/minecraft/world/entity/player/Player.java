// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: inventory, cooldowns, attacking, touching entities and menus.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    @Nullable public AbstractContainerMenu containerMenu;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public GameProfile getGameProfile() { return gameProfile; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override protected double getBaseAttributeValue(Holder<Attribute> attribute) {
        if (attribute == Attributes.MOVEMENT_SPEED) return 0.1;
        if (attribute == Attributes.ATTACK_DAMAGE) return 1.0;
        return super.getBaseAttributeValue(attribute);
    }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> { }
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public double entityInteractionRange() { return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE); }
    public double blockInteractionRange() { return getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE); }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    /** As its client reports: on the ground when a block's collision box is right under its feet. */
    @Override public boolean onGround() {
        // Worked out on each call from the one block under the feet' centre, where Minecraft keeps
        // a flag set while moving.
        BlockPos feet = BlockPos.containing(getX(), getY() - 1.0E-5, getZ());
        return !level().getBlockState(feet).getCollisionShape(level(), feet).toAabbs().isEmpty();
    }

    /** Crouches while sneaking, then touches every entity within reach of its body. */
    @Override public void tick() {
        super.tick();
        cooldowns.tick();
        setPose(isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING);
        for (Entity entity : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0))) {
            if (!entity.isRemoved()) entity.playerTouch(this);
        }
    }

    public float getAttackStrengthScale(float adjustTicks) {
        return Mth.clamp((attackStrengthTicker + adjustTicks) / (float) (1.0 / getAttributeValue(Attributes.ATTACK_SPEED) * 20.0), 0.0F, 1.0F);
    }

    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

    /** As the game does: the charge is read and reset, then the target is hurt by a player attack. */
    public void attack(Entity target) {
        // Unlike Minecraft, there are no crits, sweeps, knockback or enchantment bonus. For
        // example, damage 1.0 at charge 0.5 gives 1.0 × (0.2 + 0.25 × 0.8) = 0.4.
        if (!target.isAttackable()) return;
        float strength = getAttackStrengthScale(0.5F);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + strength * strength * 0.8F);
        resetAttackStrengthTicker();
        target.hurt(damageSources().playerAttack(this), damage);
    }

    public InteractionResult interactOn(Entity target, InteractionHand hand) { return target.interact(this, hand); }
    public void displayClientMessage(Component message, boolean overlay) {}
    public OptionalInt openMenu(@Nullable MenuProvider provider) { return OptionalInt.empty(); }
    /**
     * Minecraft falls back to the player's inventory menu here; this leaves null.
     */
    public void closeContainer() { containerMenu = null; }

    @Nullable public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // includeThrowerName is ignored, and the entity gets no throw speed or pickup delay,
        // unlike Minecraft.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeHeight() - 0.3 + getY(), getZ(), stack);
        if (!level().isClientSide()) level().addFreshEntity(entity);
        return entity;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        tag.put("Inventory", inventory.save(new net.minecraft.nbt.ListTag()));
        tag.putInt("SelectedItemSlot", inventory.selected);
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        inventory.load(tag.getList("Inventory", 10));
        inventory.selected = tag.getInt("SelectedItemSlot");
    }
}
