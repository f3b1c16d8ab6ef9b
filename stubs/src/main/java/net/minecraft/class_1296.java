// Stand-in for Minecraft 1.21.8's PassiveEntity (class_1296): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    protected class_1296(class_1299<? extends class_1296> arg0, class_1937 arg1) { super(arg0, arg1); }
    private int breedingAge;
    public void method_5614(int arg0) { this.breedingAge = arg0; } // setBreedingAge
    public int method_5618() { return this.breedingAge; } // getBreedingAge
    @Override public boolean method_6109() { return this.breedingAge < 0; } // isBaby
    @Override
    public void method_6007() { // tickMovement: a baby grows up, an adult's breeding cooldown runs down
        super.method_6007();
        if (this.breedingAge < 0) this.breedingAge++;
        else if (this.breedingAge > 0) this.breedingAge--;
    }
}
