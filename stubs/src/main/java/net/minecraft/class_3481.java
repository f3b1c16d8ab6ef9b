// Stand-in for Minecraft 1.21.8's BlockTags (class_3481): plain host state for the mod's code.
package net.minecraft;

public class class_3481 {
    public static class_6862 field_15461;
    public static class_6862 field_15462;
    public static class_6862 field_15463;
    public static class_6862 field_15466;
    public static class_6862 field_15468;
    public static class_6862 field_15470;
    public static class_6862 field_15471;
    public static class_6862 field_15475;
    public static class_6862 field_15476;
    public static class_6862 field_15477;
    public static class_6862 field_15479;
    public static class_6862 field_15481;
    public static class_6862 field_15483;
    public static class_6862 field_15488;
    public static class_6862 field_15491;
    public static class_6862 field_15493;
    public static class_6862 field_15494;
    public static class_6862 field_15499;
    public static class_6862 field_15501;
    public static class_6862 field_15502;
    public static class_6862 field_15503;
    public static class_6862 field_16443;
    public static class_6862 field_17619;
    public static class_6862 field_20339;
    public static class_6862 field_20341;
    public static class_6862 field_21954;
    public static class_6862 field_24076;
    public static class_6862 field_25147;
    public static class_6862 field_25806;
    public static class_6862 field_25807;
    public static class_6862 field_26983;
    public static class_6862 field_26984;
    public static class_6862 field_29822;
    public static class_6862 field_29823;
    public static class_6862 field_36265;
    public static class_6862 field_37399;
    public static class_6862 field_40986;
    public static class_6862 field_41282;
    public static class_6862 field_45063;
    public static class_6862 field_49051;
}
