// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: plain working behaviour for the mod to run against.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

/** One record field: how to read it from the owner O and its field codec. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /**
     * The codec writes straight to and reads from a CompoundTag, unlike DataFixerUpper's, which
     * works with any DynamicOps.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    private F read(CompoundTag from) { return codec.decode(from); }

    @SafeVarargs
    private static <O> RecordCodecBuilder<O, O> build(Function<CompoundTag, O> decoder, RecordCodecBuilder<O, ?>... fields) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<O>() {
            @Override
            public void encode(O value, CompoundTag into) {
                for (RecordCodecBuilder<O, ?> field : fields) {
                    field.write(value, into);
                }
            }

            @Override
            public O decode(CompoundTag from) { return decoder.apply(from); }
        });
    }

    private void write(O owner, CompoundTag into) { codec.encode(getter.apply(owner), into); }

    public static final class Instance<O> {
        private Instance() {}

        /**
         * Only one- or two-field groups exist here; DataFixerUpper's Instance.group accepts up to
         * sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> b1) { return new P1<>(b1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            return new P2<>(b1, b2);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> b1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<? super F1, ? extends O> fn) {
            return build(t -> fn.apply(b1.read(t)), b1);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<? super F1, ? super F2, ? extends O> fn) {
            return build(t -> fn.apply(b1.read(t), b2.read(t)), b1, b2);
        }
    }
}
