// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.Codec: plain working behaviour for the mod to run against.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;

/** Stand-in codec: converts values straight to and from NBT tags. */
public interface Codec<A> {
    Codec<Integer> INT = of(IntTag::valueOf, t -> {
        if (t instanceof NumericTag n) {
            return n.getAsInt();
        }
        throw new IllegalStateException("Not a number: " + t);
    });

    Tag encode(A value);

    /** Throws IllegalStateException on missing or invalid data. */
    A decode(Tag tag);

    /** Stand-in helper: a codec from an encode and a decode function. */
    static <A> Codec<A> of(Function<? super A, ? extends Tag> encoder, Function<? super Tag, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Tag encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(Tag tag) {
                if (tag == null) {
                    throw new IllegalStateException("Missing value");
                }
                return decoder.apply(tag);
            }
        };
    }

    static <A> Codec<A> unit(Supplier<A> value) {
        return of(v -> new CompoundTag(), t -> value.get());
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, CompoundTag into) { into.put(name, Codec.this.encode(value)); }

            @Override
            public A decode(CompoundTag from) {
                if (!from.contains(name)) {
                    throw new IllegalStateException("No key " + name + " in " + from);
                }
                return Codec.this.decode(from.get(name));
            }
        };
    }
}
