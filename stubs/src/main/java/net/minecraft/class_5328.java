// Stand-in for Minecraft 1.21.8's ItemUsage (class_5328): swaps one of the held stack for a result stack.
package net.minecraft;

public class class_5328 {
    // One of the input goes (not in creative); the output replaces an emptied input, else goes into the inventory
    public static class_1799 method_30012(class_1799 arg0, class_1657 arg1, class_1799 arg2) { // exchangeStack
        boolean creative = arg1.method_68878();
        if (creative) {
            if (arg1.method_31548().count(arg2.method_7909()) == 0) arg1.method_31548().method_7394(arg2);
            return arg0;
        }
        arg0.method_7934(1);
        if (arg0.method_7960()) return arg2;
        arg1.method_31548().method_7394(arg2);
        return arg0;
    }
}
