// Stand-in for Minecraft 1.21.8's Text (class_2561): literal or translatable text with formatting and siblings.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String arg0) { return new class_5250(arg0, null, new Object[0]); } // literal
    static class_5250 method_43471(String arg0) { return new class_5250(null, arg0, new Object[0]); } // translatable
    default String method_54160() { return null; } // getLiteralString

    // Host: the text as shown (translations resolved from the mod's en_us.json), and a translatable with arguments
    default String getString() { return ""; }
    static class_5250 translatable(String key, Object... args) { return new class_5250(null, key, args); }

    /** Host: the mod's English strings (assets/jaltevia/lang/en_us.json), read once. */
    final class Lang {
        private static java.util.Map<String, String> strings;

        private Lang() { }

        public static synchronized java.util.Map<String, String> get() {
            if (strings == null) {
                java.util.Map<String, String> map = new java.util.HashMap<>();
                ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Lang.class.getClassLoader();
                try (java.io.InputStream in = cl.getResourceAsStream("assets/jaltevia/lang/en_us.json")) {
                    if (in != null) {
                        com.google.gson.JsonObject obj = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : obj.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (java.io.IOException | RuntimeException e) {
                    throw new IllegalStateException("cannot read en_us.json", e);
                }
                strings = map;
            }
            return strings;
        }

        public static String translate(String key) { return get().getOrDefault(key, key); }
        public static boolean has(String key) { return get().containsKey(key); }
    }
}
