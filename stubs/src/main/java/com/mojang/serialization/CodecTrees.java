// Stand-in helper for the DataFixerUpper stand-in: checks the shape of a plain tree.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

final class CodecTrees {
    private CodecTrees() {
    }

    static Number number(Object tree) {
        if (tree instanceof Number n) return n;
        throw new IllegalArgumentException("not a number: " + tree);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object tree) {
        if (tree instanceof Map<?, ?> m) return (Map<String, Object>) m;
        throw new IllegalArgumentException("not a map: " + tree);
    }

    static Map<String, Object> newMap() {
        return new LinkedHashMap<>();
    }
}
