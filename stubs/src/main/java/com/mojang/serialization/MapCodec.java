// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as keys of a record's map.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract void encode(A value, Map<String, Object> map);

    public abstract A decode(Map<String, Object> map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    // the whole value as one map
    public Codec<A> codec() {
        MapCodec<A> mapCodec = this;
        return Codec.of(value -> {
            Map<String, Object> map = CodecTrees.newMap();
            mapCodec.encode(value, map);
            return map;
        }, tree -> mapCodec.decode(CodecTrees.map(tree)));
    }
}
