// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType: a kind of item data; only persistent ones (with a codec) are saved.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

public final class DataComponentType<T> {
    @Nullable private final Codec<T> codec;
    private DataComponentType(@Nullable Codec<T> codec) { this.codec = codec; }
    public static <T> Builder<T> builder() { return new Builder<>(); }
    @Nullable public Codec<T> codec() { return codec; }
    public boolean isTransient() { return codec == null; }

    public static class Builder<T> {
        private Codec<T> codec;
        public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(codec); }
    }
}
