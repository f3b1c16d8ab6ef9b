// Stand-in for Minecraft 1.21.8's WorldTickScheduler (class_6756): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

public interface class_6756<T> extends class_6762<T> {
    /** The host's scheduler: ticks by trigger time, in the order they were scheduled; one per position and object. */
    final class Scheduler<T> implements class_6756<T> {
        private record Tick<T>(class_2338 pos, T type, long time) { }
        private final List<Tick<T>> ticks = new ArrayList<>();

        public void schedule(class_2338 pos, T type, long time) {
            if (this.method_8674(pos, type)) return;
            this.ticks.add(new Tick<>(pos, type, time));
        }

        @Override
        public boolean method_8674(class_2338 pos, Object type) { // isQueued
            for (Tick<T> t : this.ticks) if (t.pos.equals(pos) && t.type == type) return true;
            return false;
        }

        public int size() { return this.ticks.size(); }

        /** Runs (and drops) the ticks due at or before the given time. */
        public void run(long now, BiConsumer<class_2338, T> action) {
            List<Tick<T>> due = new ArrayList<>();
            for (Iterator<Tick<T>> it = this.ticks.iterator(); it.hasNext(); ) {
                Tick<T> t = it.next();
                if (t.time <= now) { due.add(t); it.remove(); }
            }
            due.sort(java.util.Comparator.comparingLong(Tick::time));
            for (Tick<T> t : due) action.accept(t.pos, t.type);
        }
    }
}
