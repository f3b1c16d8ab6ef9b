// Stand-in for Minecraft 1.21.8's class_1277 (class_1277): plain host state for the mod's code.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final int size;
    public final class_2371<class_1799> field_5828; // heldStacks
    private java.util.List<class_1265> listeners;

    public class_1277(int size) {
        this.size = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public void method_5489(class_1265 arg0) { // addListener
        if (this.listeners == null) this.listeners = new java.util.ArrayList<>();
        this.listeners.add(arg0);
    }

    /**
     * Takes up to count items of the given item from the slots in order and returns them as one
     * stack.
     */
    public class_1799 method_20631(class_1792 arg0, int arg1) { // removeItem
        class_1799 removed = new class_1799(arg0, 0);
        for (int i = this.size - 1; i >= 0; i--) {
            class_1799 stack = this.method_5438(i);
            if (stack.method_7909() == arg0) {
                int take = Math.min(arg1 - removed.method_7947(), stack.method_7947());
                stack.method_7934(take);
                removed.method_7939(removed.method_7947() + take);
                if (removed.method_7947() >= arg1) break;
            }
        }
        if (!removed.method_7960()) this.method_5431();
        return removed;
    }

    @Override
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < this.field_5828.size() ? this.field_5828.get(slot) : class_1799.field_8037; } // getStack
    @Override
    public void method_5447(int slot, class_1799 stack) { this.field_5828.set(slot, stack); this.method_5431(); } // setStack
    @Override
    public int method_5439() { return this.size; } // size
    @Override
    public boolean method_5442() { // isEmpty
        for (class_1799 stack : this.field_5828) if (!stack.method_7960()) return false;
        return true;
    }
    @Override
    public boolean method_43256(java.util.function.Predicate<class_1799> arg0) { // containsAny
        for (class_1799 stack : this.field_5828) if (!stack.method_7960() && arg0.test(stack)) return true;
        return false;
    }
    @Override
    public void method_5431() { // markDirty
        if (this.listeners != null) for (class_1265 listener : this.listeners) listener.method_5453(this);
    }
}
