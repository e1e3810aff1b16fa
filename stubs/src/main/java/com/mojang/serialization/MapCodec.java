// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.MapCodec: plain working behaviour for the mod to run against.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

/** Stand-in: a codec of fields written into and read from a CompoundTag. */
public abstract class MapCodec<A> {
    public abstract void encode(A value, CompoundTag into);

    /** Throws IllegalStateException on missing or invalid data. */
    public abstract A decode(CompoundTag from);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /** A codec that writes the fields into a fresh CompoundTag. */
    public Codec<A> codec() {
        return Codec.of(value -> {
            CompoundTag tag = new CompoundTag();
            encode(value, tag);
            return tag;
        }, tag -> {
            if (tag instanceof CompoundTag c) {
                return decode(c);
            }
            throw new IllegalStateException("Not a compound: " + tag);
        });
    }
}
