// Stand-in for DataFixerUpper's Codec: encodes a value to a plain tree and decodes it back.
package com.mojang.serialization;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * The tree is made of plain Java values only: Map&lt;String, Object&gt; for records, List, Number,
 * String and Boolean. Decoding a tree of the wrong shape throws IllegalArgumentException.
 */
public interface Codec<A> {
    Object encode(A value);

    A decode(Object tree);

    static <A> Codec<A> of(Function<? super A, ?> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object tree) {
                return decoder.apply(tree);
            }
        };
    }

    // Booleans also read from numbers (NBT keeps them as bytes)
    Codec<Boolean> BOOL = of(b -> b, tree -> tree instanceof Boolean b ? b : CodecTrees.number(tree).intValue() != 0);
    Codec<Byte> BYTE = of(b -> b, tree -> tree instanceof Boolean b ? (byte) (b ? 1 : 0) : CodecTrees.number(tree).byteValue());
    Codec<Short> SHORT = of(s -> s, tree -> CodecTrees.number(tree).shortValue());
    Codec<Integer> INT = of(i -> i, tree -> CodecTrees.number(tree).intValue());
    Codec<Double> DOUBLE = of(d -> d, tree -> CodecTrees.number(tree).doubleValue());
    Codec<Float> FLOAT = of(f -> f, tree -> CodecTrees.number(tree).floatValue());
    Codec<String> STRING = of(s -> s, tree -> {
        if (tree instanceof String s) return s;
        throw new IllegalArgumentException("not a string: " + tree);
    });

    // the value under one key of a record's map; a missing key fails
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, Map<String, Object> map) {
                map.put(name, codec.encode(value));
            }

            @Override
            public A decode(Map<String, Object> map) {
                if (!map.containsKey(name)) throw new IllegalArgumentException("no field " + name);
                return codec.decode(map.get(name));
            }
        };
    }

    // an absent value writes no key; a missing key reads as empty
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public void encode(Optional<A> value, Map<String, Object> map) {
                value.ifPresent(v -> map.put(name, codec.encode(v)));
            }

            @Override
            public Optional<A> decode(Map<String, Object> map) {
                Object tree = map.get(name);
                return tree == null ? Optional.empty() : Optional.of(codec.decode(tree));
            }
        };
    }
}
