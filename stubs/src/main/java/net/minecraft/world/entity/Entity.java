// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, motion with block collision, saving, and the hooks the game calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static int lastId;
    private final EntityType<?> type;
    private Level level;
    private final int id = ++lastId;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    public double xo, yo, zo;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private boolean onGround;
    public boolean hasImpulse;
    public int tickCount;
    @Nullable private RemovalReason removalReason;
    private boolean shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.bb = type.getDimensions().makeBoundingBox(Vec3.ZERO);
        defineSynchedData(new SynchedEntityData.Builder(this));
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    /**
     * Ignores any custom name, which Minecraft's getName returns first.
     */
    public Component getName() { return type.getDescription(); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = type.getDimensions().makeBoundingBox(position);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        setYRot(yRot);
        setXRot(xRot);
    }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public AABB getBoundingBox() { return bb; }
    public float getEyeHeight() { return type.getDimensions().eyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getY() + getEyeHeight(), getZ()); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = true;
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    /**
     * Clamps every pitch to [-90, 90], so 120 gives 90; Minecraft's setXRot stores any finite
     * value.
     */
    public void setXRot(float xRot) { this.xRot = Mth.clamp(xRot, -90.0F, 90.0F); }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }

    public Vec3 getLookAngle() {
        float pitch = getXRot() * Mth.DEG_TO_RAD;
        float yaw = -getYRot() * Mth.DEG_TO_RAD;
        float cosYaw = Mth.cos(yaw), sinYaw = Mth.sin(yaw), cosPitch = Mth.cos(pitch), sinPitch = Mth.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }

    /**
     * Minecraft's tick runs baseTick for fire, fluids and portals; none of that happens here.
     */
    public void tick() {
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
    }

    /** Moves by the offset against block collision shapes (vertical first, then the larger horizontal axis); a hit zeroes that axis's speed. */
    public void move(MoverType type, Vec3 offset) {
        List<AABB> obstacles = new ArrayList<>();
        AABB swept = bb.expandTowards(offset.x, offset.y, offset.z);
        BlockPos.betweenClosed(Mth.floor(swept.minX) - 1, Mth.floor(swept.minY) - 1, Mth.floor(swept.minZ) - 1,
                Mth.floor(swept.maxX) + 1, Mth.floor(swept.maxY) + 1, Mth.floor(swept.maxZ) + 1).forEach(pos -> {
            for (AABB box : level.getBlockState(pos).getCollisionShape(level, pos).toAabbs()) {
                obstacles.add(box.move(pos.getX(), pos.getY(), pos.getZ()));
            }
        });
        double dx = offset.x, dy = offset.y, dz = offset.z;
        for (AABB o : obstacles) dy = o.collideY(bb, dy);
        AABB box = bb.move(0, dy, 0);
        boolean xFirst = Math.abs(dx) >= Math.abs(dz);
        if (xFirst) {
            for (AABB o : obstacles) dx = o.collideX(box, dx);
            box = box.move(dx, 0, 0);
        }
        for (AABB o : obstacles) dz = o.collideZ(box, dz);
        box = box.move(0, 0, dz);
        if (!xFirst) for (AABB o : obstacles) dx = o.collideX(box, dx);
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        boolean hitX = dx != offset.x, hitY = dy != offset.y, hitZ = dz != offset.z;
        onGround = hitY && offset.y < 0;
        setDeltaMovement(hitX ? 0.0 : deltaMovement.x, hitY ? 0.0 : deltaMovement.y, hitZ ? 0.0 : deltaMovement.z);
        checkInsideBlocks();
    }

    protected void checkInsideBlocks() {
        AABB box = bb.deflate(1.0E-7);
        BlockPos.betweenClosed(Mth.floor(box.minX), Mth.floor(box.minY), Mth.floor(box.minZ),
                Mth.floor(box.maxX), Mth.floor(box.maxY), Mth.floor(box.maxZ)).forEach(pos -> {
            if (!isRemoved()) level.getBlockState(pos).entityInside(level, pos, this);
        });
    }

    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public boolean isAttackable() { return true; }
    /**
     * Only removal counts here; Minecraft also honours the invulnerable flag and damage-type
     * immunities such as fire.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void playerTouch(Player player) {}
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }

    /**
     * Always NEUTRAL and never silenced here; Minecraft uses getSoundSource(), which players
     * override, and skips silent entities.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public boolean isRemoved() { return removalReason != null; }
    public enum RemovalReason { KILLED, DISCARDED }

    /** NeoForge's per-entity data that other mods may write; saved under "NeoForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean save(CompoundTag tag) {
        if (isRemoved()) return false;
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }

    /**
     * Minecraft also saves fire, air, fall distance, custom name, tags, passengers and more; only
     * these keys are written here.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", list(DoubleTag.valueOf(getX()), DoubleTag.valueOf(getY()), DoubleTag.valueOf(getZ())));
        tag.put("Motion", list(DoubleTag.valueOf(deltaMovement.x), DoubleTag.valueOf(deltaMovement.y), DoubleTag.valueOf(deltaMovement.z)));
        tag.put("Rotation", list(FloatTag.valueOf(yRot), FloatTag.valueOf(xRot)));
        tag.putBoolean("OnGround", onGround);
        tag.putUUID("UUID", uuid);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        // Unlike Minecraft, a motion component above 10 in magnitude is not zeroed and non-finite
        // values raise no error.
        ListTag pos = tag.getList("Pos", 6), motion = tag.getList("Motion", 6), rotation = tag.getList("Rotation", 5);
        setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        moveTo(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), rotation.getFloat(0), rotation.getFloat(1));
        onGround = tag.getBoolean("OnGround");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("NeoForgeData", 10)) persistentData = tag.getCompound("NeoForgeData").copy();
        readAdditionalSaveData(tag);
    }

    private static ListTag list(Tag... tags) {
        ListTag list = new ListTag();
        for (Tag t : tags) list.add(t);
        return list;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + getName().getString() + " #" + id + " at " + position + "]"; }
}
