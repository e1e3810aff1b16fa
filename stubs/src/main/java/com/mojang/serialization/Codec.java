// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.Codec: plain working behaviour for the mod to run against.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

/** Stand-in codec: converts values straight to and from NBT tags. */
public interface Codec<A> {
    Codec<Integer> INT = of(IntTag::valueOf, t -> number(t).getAsInt());
    Codec<Long> LONG = of(LongTag::valueOf, t -> number(t).getAsLong());
    Codec<Float> FLOAT = of(FloatTag::valueOf, t -> number(t).getAsFloat());
    Codec<Double> DOUBLE = of(DoubleTag::valueOf, t -> number(t).getAsDouble());
    Codec<Boolean> BOOL = of(ByteTag::valueOf, t -> number(t).getAsByte() != 0);
    Codec<String> STRING = of(StringTag::valueOf, t -> {
        if (t instanceof StringTag s) {
            return s.getAsString();
        }
        throw new IllegalStateException("Not a string: " + t);
    });

    Tag encode(A value);

    /** Throws IllegalStateException on missing or invalid data. */
    A decode(Tag tag);

    private static NumericTag number(Tag tag) {
        if (tag instanceof NumericTag n) {
            return n;
        }
        throw new IllegalStateException("Not a number: " + tag);
    }

    /** Stand-in helper: a codec from an encode and a decode function. */
    static <A> Codec<A> of(Function<? super A, ? extends Tag> encoder, Function<? super Tag, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Tag encode(A value) {
                return encoder.apply(value);
            }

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
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, CompoundTag into) {
                into.put(name, self.encode(value));
            }

            @Override
            public A decode(CompoundTag from) {
                if (!from.contains(name)) {
                    throw new IllegalStateException("No key " + name + " in " + from);
                }
                return self.decode(from.get(name));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), t -> to.apply(decode(t)));
    }

    default Codec<List<A>> listOf() {
        return of(values -> {
            ListTag list = new ListTag();
            values.forEach(v -> list.add(encode(v)));
            return list;
        }, t -> {
            if (!(t instanceof ListTag list)) {
                throw new IllegalStateException("Not a list: " + t);
            }
            List<A> out = new ArrayList<>();
            list.forEach(e -> out.add(decode(e)));
            return List.copyOf(out);
        });
    }
}
