package net.jaltevia.structures.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;
import net.jaltevia.structures.WCStructures;

import org.jetbrains.annotations.Nullable;

/**
 * Weathers a template's tuff bricks and polished tuff back into plain tuff, each block with the
 * given chance (0.05 turns about one in twenty).
 */
public class TuffWeatheringStructureProcessor extends class_3491 {
    public static final MapCodec<TuffWeatheringStructureProcessor> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("chance").forGetter(processor -> processor.chance)
    ).apply(instance, TuffWeatheringStructureProcessor::new));

    private final float chance;

    public TuffWeatheringStructureProcessor(float chance) {
        this.chance = chance;
    }

    @Override
    @Nullable
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot, class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) {
        class_2680 state = currentBlockInfo.comp_1342();
        if (!state.method_27852(class_2246.field_47035) && !state.method_27852(class_2246.field_47030)) return currentBlockInfo;
        // Seeded by the position, so the same spot weathers the same way each time
        if (data.method_15115(currentBlockInfo.comp_1341()).method_43057() >= this.chance) return currentBlockInfo;
        return new class_3499.class_3501(currentBlockInfo.comp_1341(), class_2246.field_27165.method_9564(), currentBlockInfo.comp_1343());
    }

    @Override
    protected class_3828<?> method_16772() {
        return WCStructures.TUFF_WEATHERING;
    }
}
