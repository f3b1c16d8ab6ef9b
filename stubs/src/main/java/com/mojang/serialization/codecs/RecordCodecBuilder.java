// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's codec from its fields and constructor.
package com.mojang.serialization.codecs;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * One field of record O (its getter and its MapCodec), or, from group(..).apply(..), the whole
 * record with the identity getter.
 */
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

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> whole = builder.apply(new Instance<>());
        return whole.codec;
    }

    private void encodeField(O record, Map<String, Object> map) {
        codec.encode(getter.apply(record), map);
    }

    /**
     * A missing or ill-shaped field throws here, where DataFixerUpper's decoding reports an error
     * result instead.
     */
    private F decodeField(Map<String, Object> map) {
        return codec.decode(map);
    }

    private static <O> RecordCodecBuilder<O, O> whole(BiConsumerOfMap<O> encoder, Function<Map<String, Object>, O> decoder) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
            @Override
            public void encode(O value, Map<String, Object> map) {
                encoder.accept(value, map);
            }

            @Override
            public O decode(Map<String, Object> map) {
                return decoder.apply(map);
            }
        });
    }

    private interface BiConsumerOfMap<O> {
        void accept(O value, Map<String, Object> map);
    }

    /**
     * Offers group for one to four fields only, where DataFixerUpper's Instance has overloads for
     * up to sixteen.
     */
    public static final class Instance<O> {
        private Instance() {
        }

        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new P2<>(f1, f2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        /**
         * The instance argument is ignored in this stub, while DataFixerUpper builds the record
         * through it.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return whole((value, map) -> f1.encodeField(value, map),
                    map -> constructor.apply(f1.decodeField(map)));
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return whole((value, map) -> {
                f1.encodeField(value, map);
                f2.encodeField(value, map);
            }, map -> constructor.apply(f1.decodeField(map), f2.decodeField(map)));
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
            return whole((value, map) -> {
                f1.encodeField(value, map);
                f2.encodeField(value, map);
                f3.encodeField(value, map);
            }, map -> constructor.apply(f1.decodeField(map), f2.decodeField(map), f3.decodeField(map)));
        }
    }

    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            return whole((value, map) -> {
                f1.encodeField(value, map);
                f2.encodeField(value, map);
                f3.encodeField(value, map);
                f4.encodeField(value, map);
            }, map -> constructor.apply(f1.decodeField(map), f2.decodeField(map), f3.decodeField(map), f4.decodeField(map)));
        }
    }
}
