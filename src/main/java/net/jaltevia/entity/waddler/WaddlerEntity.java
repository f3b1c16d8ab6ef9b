package net.jaltevia.entity.waddler;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * The waddler: a harmless wanderer of the deep (its attack damage is 0) that turns up in the dark
 * below a player or from the siren easter egg, and stares at whoever comes near.
 */
public class WaddlerEntity extends class_1314 {

    public WaddlerEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(5, new class_1394(this, 0.8D));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0F));
    }
}
