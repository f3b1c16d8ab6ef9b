// Stand-in for Minecraft 1.21.8's StructureTemplateManager (class_3485): plain host state for the mod's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3485 {
    // not the game's field: templates by id; the host fills it from data/<ns>/structure/<path>.nbt
    public final Map<class_2960, class_3499> templates = new HashMap<>();

    public class_3499 method_15091(class_2960 id) { return this.templates.computeIfAbsent(id, class_3485::readTemplate); } // getTemplateOrBlank

    // ---- host: the template file data/<ns>/structure/<path>.nbt (gzip NBT: size, palette, blocks), else blank ----

    static class_3499 readTemplate(class_2960 id) {
        class_3499 template = new class_3499();
        ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_3485.class.getClassLoader();
        try (java.io.InputStream in = cl.getResourceAsStream("data/" + id.getNamespace() + "/structure/" + id.method_12832() + ".nbt")) {
            if (in == null) return template;
            java.io.DataInputStream data = new java.io.DataInputStream(new java.io.BufferedInputStream(new java.util.zip.GZIPInputStream(in)));
            int type = data.readByte();
            data.readUTF();
            if (type != 10) return template;
            Map<?, ?> root = (Map<?, ?>) readTag(data, type);
            java.util.List<?> size = (java.util.List<?>) root.get("size");
            if (size != null) template.size = new class_2382((Integer) size.get(0), (Integer) size.get(1), (Integer) size.get(2));
            java.util.List<class_2680> palette = new java.util.ArrayList<>();
            Object paletteTag = root.get("palette");
            if (paletteTag == null && root.get("palettes") instanceof java.util.List<?> palettes && !palettes.isEmpty()) paletteTag = palettes.get(0);
            if (paletteTag instanceof java.util.List<?> entries) {
                for (Object e : entries) palette.add(stateOf((Map<?, ?>) e));
            }
            if (root.get("blocks") instanceof java.util.List<?> blocks) {
                for (Object b : blocks) {
                    Map<?, ?> block = (Map<?, ?>) b;
                    java.util.List<?> pos = (java.util.List<?>) block.get("pos");
                    int state = (Integer) block.get("state");
                    if (state < 0 || state >= palette.size()) continue;
                    // block entity data ("nbt") is not carried over by the stand-in
                    template.blocks.add(new class_3499.class_3501(new class_2338((Integer) pos.get(0), (Integer) pos.get(1), (Integer) pos.get(2)), palette.get(state), null));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read the structure template " + id, e);
        }
        return template;
    }

    // A palette entry: the block named by "Name" (air when unknown), with the "Properties" whose
    // values match a property's value by text (so enum properties, named by intermediary constants here, keep their default).
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 stateOf(Map<?, ?> entry) {
        class_2248 block = class_7923.field_41175.get(class_2960.parse(String.valueOf(entry.get("Name"))));
        if (block == null) block = class_2246.field_10124;
        class_2680 state = block.method_9564();
        if (entry.get("Properties") instanceof Map<?, ?> properties) {
            for (class_2769<?> property : state.method_28501()) {
                Object wanted = properties.get(property.name());
                if (wanted == null) continue;
                for (Object value : property.values()) {
                    if (String.valueOf(value).equalsIgnoreCase(String.valueOf(wanted))) state = state.method_11657((class_2769) property, (Comparable) value);
                }
            }
        }
        return state;
    }

    // One NBT payload of the given tag type as a plain value: numbers, String, byte/int/long arrays, List, Map.
    private static Object readTag(java.io.DataInputStream in, int type) throws java.io.IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return a; }
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                int n = in.readInt();
                java.util.List<Object> list = new java.util.ArrayList<>();
                for (int i = 0; i < n; i++) list.add(readTag(in, elementType));
                return list;
            }
            case 10: {
                Map<String, Object> map = new java.util.LinkedHashMap<>();
                for (int t = in.readByte(); t != 0; t = in.readByte()) {
                    String name = in.readUTF();
                    map.put(name, readTag(in, t));
                }
                return map;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return a; }
            default: throw new java.io.IOException("unknown NBT tag type " + type);
        }
    }
}
