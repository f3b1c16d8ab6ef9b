// Stand-in for Minecraft 1.21.8's MutableText (class_5250): the one text kind of the stand-in.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formattings = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 arg0) { this.formattings.add(arg0); return this; } // formatted

    /**
     * Formattings are not checked here; the game also requires an empty style before it returns
     * the literal.
     */
    @Override
    public String method_54160() { return this.literal != null && this.siblings.isEmpty() ? this.literal : null; } // getLiteralString

    // Host
    public class_5250 append(class_2561 text) { this.siblings.add(text); return this; }
    public class_5250 append(String text) { return this.append(class_2561.method_43470(text)); }
    public String getKey() { return this.key; }
    public Object[] getArgs() { return this.args.clone(); }
    public boolean isTranslatable() { return this.key != null; }
    public List<class_124> getFormattings() { return Collections.unmodifiableList(this.formattings); }
    public List<class_2561> getSiblings() { return Collections.unmodifiableList(this.siblings); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (this.literal != null) {
            sb.append(this.literal);
        } else {
            String pattern = class_2561.Lang.translate(this.key);
            Object[] shown = new Object[this.args.length];
            for (int i = 0; i < shown.length; i++) shown[i] = this.args[i] instanceof class_2561 t ? t.getString() : this.args[i];
            try {
                // Uses String.format, so any Java conversion is applied; the game's translations
                // read only %s, %1$s-style and %% placeholders.
                sb.append(shown.length == 0 ? pattern : String.format(pattern, shown));
            } catch (java.util.IllegalFormatException e) {
                sb.append(pattern);
            }
        }
        for (class_2561 s : this.siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(t.literal, this.literal) && java.util.Objects.equals(t.key, this.key)
                && java.util.Arrays.equals(t.args, this.args) && t.formattings.equals(this.formattings) && t.siblings.equals(this.siblings);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(this.literal, this.key, this.formattings, this.siblings); }

    @Override
    public String toString() { return this.getString(); }
}
