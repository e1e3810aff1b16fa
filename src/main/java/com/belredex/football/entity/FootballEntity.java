/*
 * Simulates a kickable ball. Each tick it applies spin curve, then gravity in the air or bounce
 * and friction on the ground, then moves, and turns the actual displacement into a roll quaternion
 * that getRollRotation interpolates. A hit from a living entity replaces the velocity and spin
 * through hurt, and playerTouch adds a push; both record the last touching player and their team.
 * checkOutOfBounds passes the current and previous positions to the match data, and interacting
 * picks the ball up as an item. Team, hitter and spin persist in save data, while the scored flag
 * lives in the persistent data tag.
 */
package com.belredex.football.entity;

import com.belredex.football.match.PitchMatchData;
import com.belredex.football.registry.ModEntities;
import com.belredex.football.registry.ModItems;
import com.belredex.football.util.TeamUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

public class FootballEntity extends Entity {

    /**
     * Downward acceleration added only while airborne, so a resting ball keeps a vertical speed of
     * zero.
     */
    private static final double GRAVITY = 0.04; 
    /**
     * Horizontal speed multiplier for each grounded tick: 0.2 becomes 0.15, then about 0.11.
     */
    private static final double GROUND_FRICTION = 0.75;
    /**
     * A landing faster than MIN_BOUNCE_VELOCITY rebounds at 35% of that speed, so a fall at 0.4
     * gives 0.14 upward; a fall at 0.05 just zeroes the vertical speed.
     */
    private static final double BOUNCE_FACTOR = 0.35; 
    private static final double MIN_BOUNCE_VELOCITY = 0.08; 

    /**
     * Team of the last player to touch the ball, as given by TeamUtils; stays "None" until a
     * player touches it.
     */
    private String lastTouchTeam = "None";
    /**
     * Position from the previous checkOutOfBounds call; Vec3.ZERO means there is none yet, so the
     * first call only seeds it.
     */
    private Vec3 previousPosition = Vec3.ZERO;
    private @Nullable UUID lastHitterUUID = null;
    /**
     * Lateral curve amount, set in [-1, 1] by hurt and decayed in tick.
     */
    private double spin = 0.0;

    /**
     * Turns rolled distance into an angle, and in hurt locates the ball centre above the entity
     * position.
     */
    public static final double ROLL_RADIUS = 0.25;
    private final Quaternionf visualRollRotation = new Quaternionf();
    /**
     * Rotation at the start of the current tick, kept so that getRollRotation can blend between
     * ticks.
     */
    private final Quaternionf previousVisualRollRotation = new Quaternionf();
    private static final Quaternionf IDENTITY_ROTATION = new Quaternionf();
    /**
     * Fraction of the remaining rotation undone on each stopped tick.
     */
    private static final float ROLL_RESET_SPEED = 0.15f; 

    public FootballEntity(EntityType<? extends FootballEntity> type, Level world) {
        super(type, world);
    }

    public FootballEntity(Level world, double x, double y, double z) {
        this(ModEntities.FOOTBALL.get(), world);
        this.setPos(x, y, z);
    }

    public ItemStack getItemStack() { return new ItemStack(ModItems.FOOTBALL.get()); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("LastTouchTeam")) lastTouchTeam = tag.getString("LastTouchTeam");
        if (tag.hasUUID("LastHitterUUID")) lastHitterUUID = tag.getUUID("LastHitterUUID");
        if (tag.contains("Spin")) spin = tag.getDouble("Spin");
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putString("LastTouchTeam", lastTouchTeam);
        if (lastHitterUUID != null) tag.putUUID("LastHitterUUID", lastHitterUUID);
        tag.putDouble("Spin", spin);
    }

    /**
     * Kept in the persistent data tag instead of the save fields, so addAdditionalSaveData does
     * not write it.
     */
    public boolean hasScored() { return this.getPersistentData().getBoolean("hasScored"); }
    public void setHasScored(boolean scored) { this.getPersistentData().putBoolean("hasScored", scored); }
    public String getLastTouchTeam() { return lastTouchTeam; }
    public @Nullable UUID getLastHitterUUID() { return lastHitterUUID; }

    /**
     * Only players update the record; any other living entity leaves the previous team and hitter
     * in place.
     */
    public void recordTouch(LivingEntity entity) {
        if (entity instanceof Player player) {
            this.lastTouchTeam = TeamUtils.getPlayerTeam(player);
            this.lastHitterUUID = player.getUUID();
        }
    }

    /**
     * Checks the segment between this call and the previous one, so it covers whatever movement
     * happened between calls.
     */
    public void checkOutOfBounds(ServerLevel world, PitchMatchData data) {
        Vec3 currentPos = this.position();
        if (previousPosition.equals(Vec3.ZERO)) { previousPosition = currentPos; return; }
        data.checkFootballBoundary(world, currentPos, previousPosition, lastTouchTeam, this);
        previousPosition = currentPos;
    }

    @Override
    public void tick() {
        super.tick();

        Vec3 motion = this.getDeltaMovement();

        // --- SPIN: horizontal curve only, immediate effect, fast decay ---
        if (Math.abs(spin) > 0.001) {
            Vec3 horizontalMotion = new Vec3(motion.x, 0.0, motion.z);
            double speed = horizontalMotion.length();
            if (speed > 0.01) {
                Vec3 dir = horizontalMotion.normalize();
                // Perpendicular to direction of travel, applied as a lateral curve
                Vec3 perpendicular = new Vec3(-dir.z, 0.0, dir.x);
                // Curve grows with both spin and speed: spin 1 at speed 0.5 adds 0.025 sideways
                // per tick, and with travel along +x the push is along +z.
                double curveStrength = spin * speed * 0.05;
                motion = motion.add(perpendicular.x * curveStrength, 0.0, perpendicular.z * curveStrength);
            }
            // Aggressively decay spin when grounded, slow decay in air
            spin *= (this.onGround() ? 0.82 : 0.975);
            // Snapping small spin to zero ends the decay; the whole block is skipped once spin is
            // at or below 0.001.
            if (Math.abs(spin) < 0.01) spin = 0.0;
        }

        // Set only when the ground cutoff stops the ball, and it triggers the roll reset in step
        // 5.
        boolean wasClampedToStop = false;

        // 1. Physics Logic
        if (!this.onGround()) {
            // AIR PHYSICS
            motion = motion.add(0.0, -GRAVITY, 0.0);
        } else {
            // GROUND PHYSICS
            if (motion.y < 0) {
                if (-motion.y > MIN_BOUNCE_VELOCITY) {
                    motion = new Vec3(motion.x, -motion.y * BOUNCE_FACTOR, motion.z);
                } else {
                    motion = new Vec3(motion.x, 0.0, motion.z);
                }
            }

            motion = new Vec3(motion.x * GROUND_FRICTION, motion.y, motion.z * GROUND_FRICTION);

            // Hard Stop Cutoff - kill rolling near zero so ball actually settles
            if (Math.abs(motion.x) < 0.005 && Math.abs(motion.z) < 0.005) {
                motion = new Vec3(0.0, motion.y, 0.0);
                wasClampedToStop = true;
            }
        }

        this.setDeltaMovement(motion);

        // 2. Track position BEFORE moving to determine displacement
        previousVisualRollRotation.set(visualRollRotation);
        // Roll comes from real displacement rather than from motion, so a ball blocked against a
        // wall does not spin in place.
        Vec3 posBeforeMove = this.position();

        // 3. Move
        this.move(MoverType.SELF, motion);
        // Landing zeroes the vertical speed; the landing speed is kept so the next tick can bounce.
        if (this.onGround() && motion.y < 0) this.setDeltaMovement(this.getDeltaMovement().x, motion.y, this.getDeltaMovement().z);

        // 4. Update Rotation based on actual displacement
        Vec3 actualDisplacement = this.position().subtract(posBeforeMove);
        updateRollRotation(actualDisplacement);

        // 5. Gradually reset rotation when fully stopped
        if (wasClampedToStop) {
            // Each stopped tick covers 15% of the remaining way to identity; the snap below ends
            // this otherwise endless approach.
            visualRollRotation.slerp(IDENTITY_ROTATION, ROLL_RESET_SPEED);
            if (Math.abs(visualRollRotation.w) > 0.9999f) {
                visualRollRotation.set(IDENTITY_ROTATION);
            }
        }
    }

    /**
     * Rolls about the horizontal axis up × direction, by distance divided by radius, so 0.5 blocks
     * gives 2 radians. Purely vertical motion has no such axis, so the x axis is used instead. The
     * delta multiplies from the left, so each step turns the ball in world space on top of its
     * accumulated rotation.
     */
    private void updateRollRotation(Vec3 displacement) {
        double distance = displacement.length();
        if (distance < 0.00001) return;

        Vec3 dir = displacement.normalize();
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 axisVec = up.cross(dir);

        if (axisVec.lengthSqr() < 0.000001) {
            axisVec = new Vec3(1, 0, 0);
        } else {
            axisVec = axisVec.normalize();
        }

        double angle = distance / ROLL_RADIUS;

        Quaternionf delta = new Quaternionf().fromAxisAngleRad((float)axisVec.x, (float)axisVec.y, (float)axisVec.z, (float)angle);
        delta.mul(visualRollRotation, visualRollRotation);
    }

    /**
     * partialTick 0 gives the start-of-tick rotation and 1 gives the current one.
     */
    public Quaternionf getRollRotation(float partialTick) {
        Quaternionf interpolated = new Quaternionf(previousVisualRollRotation);
        interpolated.slerp(visualRollRotation, partialTick);
        return interpolated;
    }

    /**
     * Reports invulnerability to every source whose direct entity is not living, which matches the
     * only case hurt acts on.
     */
    @Override public boolean isInvulnerableTo(DamageSource source) { return !(source.getDirectEntity() instanceof LivingEntity); }
    /**
     * Pushes the ball away from the player, or along the player's look if the two positions
     * coincide. A player moving at 0.2 gives horizontal power 0.75 and lift 0.11, added to the
     * existing velocity.
     */
    public void playerTouch(Player player) {
        if (level().isClientSide) return;
        Vec3 push = this.position().subtract(player.position());
        if (push.lengthSqr() < 0.0001) push = player.getLookAngle();
        else push = push.normalize();
        double playerSpeed = player.getDeltaMovement().horizontalDistance();
        double power = 0.25 + (playerSpeed * 2.5);
        this.push(push.x * power, 0.08 + (playerSpeed * 0.15), push.z * power);
        this.recordTouch(player);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide) return false;
        Entity attacker = source.getDirectEntity();

        if (attacker instanceof LivingEntity living) {
            Vec3 look = living.getLookAngle();
            float attackScale = 1.0f;
            // Attack charge scales the kick, and non-players kick at full scale: full charge gives
            // a base power of 1.6, half charge 1.05.
            if (living instanceof Player p) attackScale = p.getAttackStrengthScale(0.5f);

            // --- LINEAR POWER SCALING ---
            double basePower = 0.50 + (attackScale * 1.10);

            // States
            boolean isChip = living.isCrouching();
            // A header needs both the ball and the kicker off the ground; crouching takes
            // precedence over it below.
            boolean isHeader = (!this.onGround() && !living.onGround());

            // --- SPIN: always lateral-movement + contact-offset ---
            Vec3 eyePos = living.getEyePosition();
            double dx = this.getX() - eyePos.x;
            double dz = this.getZ() - eyePos.z;

            Vec3 horizontalVel = new Vec3(living.getDeltaMovement().x, 0, living.getDeltaMovement().z);
            Vec3 horizontalLook = new Vec3(look.x, 0, look.z);
            if (horizontalLook.lengthSqr() > 1e-6) horizontalLook = horizontalLook.normalize();
            // Kicker velocity along (-look.z, look.x), the same perpendicular tick curves along,
            // so strafing that way bends the ball that way; moving 0.1 along it alone gives spin
            // 0.6.
            double movementLateral = horizontalVel.x * (-horizontalLook.z) + horizontalVel.z * horizontalLook.x;

            Vec3 toBallHorizontal = new Vec3(dx, 0, dz);
            double contactOffset = 0.0;
            if (toBallHorizontal.lengthSqr() > 1e-6) {
                Vec3 toBallDir = toBallHorizontal.normalize();
                // Sine of the horizontal angle between the aim and the direction to the ball,
                // meaning how far off-centre the ball is struck.
                contactOffset = horizontalLook.x * toBallDir.z - horizontalLook.z * toBallDir.x;
            }

            // Bigger lateral movement and contact offset give more curve, clamped to [-1, 1]
            double newSpin = Math.max(-1.0, Math.min(1.0, (movementLateral * 6.0) + (contactOffset * 13.0)));

            // --- VERTICAL TRAJECTORY BASED ON AIM HEIGHT (raycast test) ---
            Vec3 ballCenter = new Vec3(this.getX(), this.getY() + ROLL_RADIUS, this.getZ());
            Vec3 lookDir = look.normalize();
            Vec3 eyeToBallCenter = ballCenter.subtract(eyePos);
            double projectionDistance = eyeToBallCenter.dot(lookDir);
            Vec3 closestPointOnRay = eyePos.add(lookDir.scale(projectionDistance));
            // Height of the aim ray's closest approach above the ball centre, in radii: passing
            // 0.125 above gives +0.5, which gives 0.15 − 0.275 below, raised by the clamp to 0.05.
            double verticalContactOffset = (closestPointOnRay.y - ballCenter.y) / ROLL_RADIUS;
            verticalContactOffset = Math.max(-1.0, Math.min(1.0, verticalContactOffset));

            double horizontalPower = basePower;
            double verticalPower;

            if (isChip) {
                // A full-charge chip gets a lift of 0.72 and half the horizontal power.
                verticalPower = 0.42 + (attackScale * 0.30);
                horizontalPower *= 0.50;
            }
            else if (isHeader) {
                // Lift follows the look pitch, with a floor of 0.05.
                verticalPower = Math.max(look.y * 0.40, 0.05);
            }
            else {
                // Hit top → verticalContactOffset ~ +1 → down to 0.05 (rolls along ground)
                // Hit bottom → verticalContactOffset ~ -1 → up to 0.7 (high arc)
                verticalPower = 0.15 - (verticalContactOffset * 0.55);
                // Aiming straight through the centre gives 0.15.
                verticalPower = Math.max(0.05, Math.min(verticalPower, 0.85));
            }

            // Uses the raw look components, so looking up or down shortens the kick; velocity and
            // spin are replaced, not added.
            this.setDeltaMovement(new Vec3(look.x * horizontalPower, verticalPower, look.z * horizontalPower));
            this.spin = newSpin;
            // Marks the velocity change for syncing to clients.
            this.hasImpulse = true;

            // A full-power normal kick at 1.6 plays at pitch 1.3.
            float pitch = isChip ? 1.0f : (float)(0.9f + horizontalPower * 0.25);
            this.playSound(SoundEvents.SLIME_BLOCK_FALL, 0.5f, pitch);
            this.recordTouch(living);

            // No damage is applied; the hit only changes motion and the touch record.
            return true;
        }
        return false;
    }
    @Override public boolean isPickable() { return true; }
    @Override public boolean isPushable() { return true; }
    @Override public boolean isAttackable() { return true; }
    /**
     * On the server the player gets a new football item and the entity is removed; the client
     * returns CONSUME without changing anything.
     */
    @Override public InteractionResult interact(Player player, InteractionHand hand) {
        if (!this.level().isClientSide()) {
            ItemStack stack = this.getItemStack();
            // Drop the ball at the player's feet if the inventory is full
            if (!player.getInventory().add(stack)) player.drop(stack, false);
            this.playSound(SoundEvents.ITEM_PICKUP, 1.0F, 1.0F);
            this.discard();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.CONSUME;
    }
}
