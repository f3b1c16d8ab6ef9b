// Stand-in for Minecraft 1.21.8's ActiveTargetGoal (class_1400): plain host state for the mod's code.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 mob;
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    protected final boolean checkVisibility;
    protected final boolean checkCanNavigate;
    protected final class_4051.class_10254 predicate;

    public class_1400(class_1308 arg0, Class<T> arg1, boolean arg2) { this(arg0, arg1, 10, arg2, false, null); }
    public class_1400(class_1308 arg0, Class<T> arg1, boolean arg2, class_4051.class_10254 arg3) { this(arg0, arg1, 10, arg2, false, arg3); }
    public class_1400(class_1308 arg0, Class<T> arg1, int arg2, boolean arg3, boolean arg4, class_4051.class_10254 arg5) {
        this.mob = arg0;
        this.targetClass = arg1;
        this.reciprocalChance = arg2;
        this.checkVisibility = arg3;
        this.checkCanNavigate = arg4;
        this.predicate = arg5;
    }
}
