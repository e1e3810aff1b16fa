// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: an entity kind with its factory and size.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", new EntityType<>(null, new EntityDimensions(0.6F, 1.8F, 1.62F)));
    public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>(ItemEntity::new, EntityDimensions.scalable(0.25F, 0.25F)));
    @Nullable private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(@Nullable EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), type);
    }

    @Nullable public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public static Optional<Entity> create(CompoundTag tag, Level level) {
        // An unknown id gives an empty result without the warning Minecraft logs.
        return BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.parse(tag.getString("id"))).map(type -> type.create(level)).map(entity -> {
            entity.load(tag);
            return entity;
        });
    }

    public EntityDimensions getDimensions() { return dimensions; }

    public Component getDescription() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    @FunctionalInterface public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The MobCategory is dropped here; Minecraft's type keeps it for spawn rules and
         * despawning.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }

        // Tracking only matters to a networked client.
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, dimensions); }
    }
}
