/*
 * Turns a mob whose method_5797 text contains "Shrine Guardian" into a ranged attacker that
 * launches class_1614 entities at its target when walking closer is not possible. method_6264 also
 * does one-time setup, meaning raised attributes, a new name, five effects and a server message,
 * and kills the mob when it falls below a tenth of method_6063. It then starts on a random roll
 * when the target is visible, between 3 and range away, and hasValidPath finds no useful path.
 * method_6269 sets shootTicks, method_6268 counts it down and fires on multiples of 10, and
 * method_6266 and method_6270 end the run when it reaches zero.
 */
package net.jaltevia.entity.waddler;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1614;
import net.minecraft.class_1639;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;

public class GuardianSilverfishGoal extends class_1352 {
        final class_1639 mob;
        final int range;
        private int shootTicks = 0;
        private final short chance;
        /**
         * range caps the target distance for both starting and continuing; chance is passed
         * through method_38848 for the start roll.
         */
        public GuardianSilverfishGoal(class_1639 entity, int range, short chance) {
            this.mob = entity;
            this.range = range;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
            this.chance = chance;
        }
        /**
         * The path counts only if its end is more than one block nearer the target than the mob is
         * now. Both distances are cut to whole numbers. At 10.7 from the target, distance is 10, so
         * an end at 8.9 passes and an end at 9.2 fails. method_5968 must not be null here.
         */
        private boolean hasValidPath() {
            class_2338 pos = this.mob.method_5968().method_24515();
            int distance = (int) Utils.distanceXYZ(this.mob.method_24515(), pos);
            // Reuses the current path from method_6345 when there is one, and only otherwise asks
            // for a new path to the target's block with argument 0.
            class_11 path = this.mob.method_5942().method_6345() == null ? this.mob.method_5942().method_6348(pos, 0) : this.mob.method_5942().method_6345();
            if (path == null)
                return false;
            int pathEndDistance = (int) Utils.distanceXYZ(path.method_45().method_22879(), pos);
            return pathEndDistance < distance - 1;
        }
        @Override
        public boolean method_6264() {
            // The new name written below still contains "Shrine Guardian", so the mob keeps
            // matching after setup.
            if(mob.method_16914() && mob.method_5797().method_54160().contains("Shrine Guardian")) {
                // Setup runs while method_6201 of this attribute is under 3, and the next line
                // writes 3.3, which lifts it over that threshold.
                if(mob.method_5996(class_5134.field_47761).method_6201() < 3) {
                    mob.method_5996(class_5134.field_47761).method_6192(3.3);
                    mob.method_5996(class_5134.field_23717).method_6192(33.0);
                    mob.method_5665(class_2561.method_43470("§4Shrine Guardian"));
                    // The recruitment message is skipped when the block under the mob is
                    // class_2246.field_10492.
                    if (!mob.method_37908().method_8320(mob.method_24515().method_10074()).method_27852(class_2246.field_10492)) {
                        Global.messageServer(("A WITHER SKELETON HAS BEEN RECRUITED FOR THE §4WADDLING"), (class_3218)mob.method_37908());
                    }
                    // All five effects get the same arguments: -1 from this variable, 3, false and
                    // true.
                    int infinite = -1;
                    mob.method_6092(new class_1293(class_1294.field_5907, infinite, 3, false, true));
                    mob.method_6092(new class_1293(class_1294.field_5904, infinite, 3, false, true));
                    mob.method_6092(new class_1293(class_1294.field_5924, infinite, 3, false, true));
                    mob.method_6092(new class_1293(class_1294.field_5923, infinite, 3, false, true));
                    mob.method_6092(new class_1293(class_1294.field_5906, infinite, 3, false, true));
                    Utils.playSound(null, mob.method_37908(), mob.method_24515(), class_3417.field_14792, class_3419.field_15251, 5, 1);
                }
                // Below a tenth of method_6063, for example under 5 when it is 50, the mob
                // announces its death and, when method_8608 is false, calls method_5768.
                if(mob.method_6032() < mob.method_6063() * .1) {
                    Global.messageServer(("A DISCIPLE OF THE §4WADDLING§f HAS BEEN SLAIN"), (class_3218)mob.method_37908());
                    Utils.playSound(null, mob.method_37908(), mob.method_24515(), class_3417.field_14792, class_3419.field_15251, 5, 1);
                    if(!mob.method_37908().method_8608()) {
                        mob.method_5768((class_3218)mob.method_37908());
                    }
                }
                if (this.mob.method_5968() == null || this.mob.method_5968() == null)
                    return false;
                double dist = Utils.distanceXYZ(this.mob.method_19538(), this.mob.method_5968().method_33571());
                // hasValidPath runs only after the roll and the distance pass, and the null check
                // above covers its need for a target. With range 20, a target 12 away that is
                // visible and has no path ending more than one block nearer qualifies on a zero
                // roll, while one 2.5 away never does.
                return !(this.mob.method_59922().method_43048(method_38848(chance)) != 0 || dist < 3.0) && (!this.hasValidPath() && this.mob.method_6057(this.mob.method_5968()) && dist < this.range);
            }
            return false;
        }
        @Override
        public void method_6269() {
            // A run lasts 30 plus method_43048(30) calls of method_6268.
            this.shootTicks = 30 + this.mob.method_59922().method_43048(30);
        }
        @Override
        public boolean method_6266() {
            // The run ends once the target is gone, the shots are used up, or the target is range
            // or more away.
            return this.mob.method_5968() != null && this.shootTicks > 0 &&
                    Utils.distanceXYZ(this.mob.method_5968().method_19538(), this.mob.method_19538()) < range;
        }
        @Override
        public void method_6268() {
            // Divides the first and third velocity components by 8 and keeps the second, so the
            // mob barely drifts while shooting.
            mob.method_18800(mob.method_18798().field_1352 / 8, mob.method_18798().field_1351, mob.method_18798().field_1350 / 8);
            Utils.lookAtVec(mob, mob.method_5968().method_33571(), 80, 80, true);
            if (this.shootTicks > 0) {
                --this.shootTicks;
                // Firing comes after the decrement, so a start value of 45 fires at 40, 30, 20, 10
                // and 0, which is five shots, while 30 fires at 20, 10 and 0, which is three.
                if (((this.shootTicks % 10) == 0))
                    this.shootSilverfish();
            } else {
                this.method_6270();
            }
        }

        @Override
        public void method_6270() {
            super.method_6270();
            this.shootTicks = 0;
        }
        private void shootSilverfish() {
            // The new entity starts one block above the mob with the mob's rotations and gets a
            // sixth of the offset to the target as velocity, plus 0.3 on the second axis, so a
            // target 12 away on one axis gives 2 on that axis.
            class_1614 fish = new class_1614(class_1299.field_6125, mob.method_37908());
            class_1309 target = mob.method_5968();
            double targetDx = target.method_23317() - mob.method_23317();
            double targetDy = target.method_23318() - mob.method_23318();
            double targetDz = target.method_23321() - mob.method_23321();
            fish.method_5808(mob.method_23317(), mob.method_23318() + 1, mob.method_23321(), mob.method_36454(), mob.method_36455());
            fish.method_18800(targetDx / 6, targetDy / 6 + 0.3, targetDz / 6);
            // Four effects with duration -1 are applied before spawning; the last passes false
            // where the others pass true.
            fish.method_6092(new class_1293(class_1294.field_5918, -1, 5, false, true));
            fish.method_6092(new class_1293(class_1294.field_5906, -1, 5, false, true));
            fish.method_6092(new class_1293(class_1294.field_5899, -1, 0, false, true));
            fish.method_6092(new class_1293(class_1294.field_5924, -1, 5, false, false));
            fish.method_5639(20f);
            mob.method_37908().method_8649(fish);
            Utils.playSound(null, mob.method_37908(), mob.method_24515(), class_3417.field_15214, class_3419.field_15251, 1, 0.8f + mob.method_59922().method_43057() / 3);
            // Eight class_2398.field_11237 particles around launchVec, each shifted on every axis
            // by method_43057 divided by 3, with a random sign per axis.
            for(int i = 0; i < 8; i++) {//Particles
                double dx = mob.method_59922().method_43057() / 3 * (mob.method_59922().method_43056() ? -1 : 1);
                double dz = mob.method_59922().method_43057() / 3 * (mob.method_59922().method_43056() ? -1 : 1);
                double dy = mob.method_59922().method_43057() / 3 * (mob.method_59922().method_43056() ? -1 : 1);
                ((class_3218)mob.method_37908()).method_65096(class_2398.field_11237, launchVec().field_1352 + dx, launchVec().field_1351 + dy, launchVec().field_1350 + dz, 0, 0, 0, 0, 0);
            }
        }
        /**
         * Offsets of -1, 1.8 and 0 from the mob through Utils.getOffsetVecForRotation; it is
         * protected, so subclasses can move the particle origin.
         */
        protected class_243 launchVec() {
            return Utils.getOffsetVecForRotation(mob, -1f, 1.8f, 0, false);
        }
        @Override
        public boolean method_38846() {
            return true;
        }
}
