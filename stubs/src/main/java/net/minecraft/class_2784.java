// Stand-in for Minecraft 1.21.8's WorldBorder (class_2784): plain host state for the mod's code.
package net.minecraft;

public class class_2784 {
    public double size = 5.9999968E7;
    public boolean method_11952(class_2338 arg0) { // contains
        double half = this.size / 2.0;
        return arg0.method_10263() + 1 > -half && arg0.method_10263() < half && arg0.method_10260() + 1 > -half && arg0.method_10260() < half;
    }
}
