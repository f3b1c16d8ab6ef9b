// Stand-in for Minecraft 1.21.8's EntityModelLayer (class_5601): plain host state for the mod's code.
package net.minecraft;

import java.util.Objects;

public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 arg0, String arg1) { this.id = arg0; this.name = arg1; }

    public class_2960 getId() { return this.id; }
    public String getName() { return this.name; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 other && Objects.equals(this.id, other.id) && this.name.equals(other.name);
    }

    @Override
    public int hashCode() { return Objects.hash(this.id, this.name); }

    @Override
    public String toString() { return this.id + "#" + this.name; }
}
