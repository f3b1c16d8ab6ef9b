// Stand-in host plumbing (no Minecraft class): the server's advancements, read from data/*/advancement/*.json, and their grants per player.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import net.minecraft.class_179;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_7923;

/**
 * Advancements of the mod (namespace "jaltevia"): each criterion names a trigger (a registered
 * criterion) and conditions, decoded with the trigger's conditions codec when first needed. A
 * triggered criterion whose conditions pass is met for that player; when all of an
 * advancement's criteria are met, its id joins the player's granted set (class_3222#getAdvancements).
 */
public final class HostAdvancements {
    /**
     * Only this namespace is read, whereas the game loads advancements from every namespace of its
     * data packs.
     */
    public static final String[] NAMESPACES = {"jaltevia"};

    public record Criterion(String name, class_2960 trigger, Object conditionsTree) { }

    public record Advancement(class_2960 id, Map<String, Criterion> criteria) { }

    private static Map<class_2960, Advancement> advancements;
    // decoded conditions by criterion (null entries: the codec refused the tree)
    private static final Map<Criterion, Object> decoded = new java.util.IdentityHashMap<>();

    private HostAdvancements() { }

    /** Reads the advancement files (again); called by the host when it loads, or on first use. */
    public static synchronized Map<class_2960, Advancement> load() {
        Map<class_2960, Advancement> map = new LinkedHashMap<>();
        for (String ns : NAMESPACES) {
            String dir = "data/" + ns + "/advancement/";
            for (String file : listJson(dir)) {
                Object tree = readJson(dir + file);
                if (!(tree instanceof Map<?, ?> root) || !(root.get("criteria") instanceof Map<?, ?> criteria)) continue;
                class_2960 id = class_2960.method_60655(ns, file.substring(0, file.length() - ".json".length()));
                Map<String, Criterion> cs = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : criteria.entrySet()) {
                    if (!(e.getValue() instanceof Map<?, ?> c) || c.get("trigger") == null) continue;
                    Object conditions = c.get("conditions") == null ? new LinkedHashMap<>() : c.get("conditions");
                    cs.put(String.valueOf(e.getKey()), new Criterion(String.valueOf(e.getKey()), class_2960.parse(String.valueOf(c.get("trigger"))), conditions));
                }
                map.put(id, new Advancement(id, cs));
            }
        }
        advancements = map;
        decoded.clear();
        return map;
    }

    public static synchronized Map<class_2960, Advancement> get() {
        return advancements != null ? advancements : load();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <T extends class_4558.class_8788> void trigger(class_3222 player, class_4558<T> criterion, Predicate<T> predicate) {
        if (player == null) return;
        class_2960 triggerId = class_7923.field_47496.method_10221(criterion);
        if (triggerId == null) return;
        for (Advancement adv : get().values()) {
            if (player.getAdvancements().contains(adv.id())) continue;
            for (Criterion c : adv.criteria().values()) {
                if (!c.trigger().equals(triggerId)) continue;
                // Each criterion's conditions are decoded once, on its first trigger. A decoding
                // failure is cached as the exception, so that criterion is skipped on every later
                // trigger until load() runs again. The game instead rejects a malformed
                // advancement when it loads the data.
                Object conditions = decoded.computeIfAbsent(c, k -> {
                    try {
                        return ((class_179) criterion).method_54937().decode(k.conditionsTree());
                    } catch (RuntimeException ex) {
                        return ex;
                    }
                });
                if (conditions instanceof RuntimeException) continue;
                T cond = (T) conditions;
                if (cond.comp_2029() != null && cond.comp_2029().isPresent() && !cond.comp_2029().get().test(player)) continue;
                if (!predicate.test(cond)) continue;
                Set<String> done = player.getAdvancementProgress().computeIfAbsent(adv.id(), k -> new TreeSet<>());
                done.add(c.name());
                if (done.containsAll(adv.criteria().keySet())) player.getAdvancements().add(adv.id());
            }
        }
    }

    // ---- resources ----

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : HostAdvancements.class.getClassLoader();
    }

    /** The names of the .json files directly in a resource folder (from folders and jars on the class path). */
    public static List<String> listJson(String dir) {
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader().getResources(dir.endsWith("/") ? dir.substring(0, dir.length() - 1) : dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    try (var files = Files.list(Path.of(url.toURI()))) {
                        files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".json")).forEach(names::add);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    var conn = (java.net.JarURLConnection) url.openConnection();
                    try (var jar = conn.getJarFile()) {
                        String prefix = conn.getEntryName().endsWith("/") ? conn.getEntryName() : conn.getEntryName() + "/";
                        jar.stream().map(java.util.zip.ZipEntry::getName)
                                .filter(n -> n.startsWith(prefix) && n.endsWith(".json") && n.indexOf('/', prefix.length()) < 0)
                                .forEach(n -> names.add(n.substring(prefix.length())));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("cannot list " + dir, e);
        }
        return new ArrayList<>(names);
    }

    /** A JSON resource as a plain tree (Map, List, Number, String, Boolean), or null when absent. */
    public static Object readJson(String path) {
        try (InputStream in = loader().getResourceAsStream(path)) {
            if (in == null) return null;
            return toTree(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    public static Object toTree(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e instanceof JsonObject o) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) m.put(en.getKey(), toTree(en.getValue()));
            return m;
        }
        if (e instanceof JsonArray a) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : a) l.add(toTree(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        java.math.BigDecimal d = p.getAsBigDecimal();
        if (d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0) {
            long l = d.longValue();
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) return (int) l;
            return l;
        }
        return d.doubleValue();
    }
}
