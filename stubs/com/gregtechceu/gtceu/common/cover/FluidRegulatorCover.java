// Stand-in for GregTech's fluid regulator cover, a pump cover.
package com.gregtechceu.gtceu.common.cover;

import com.gregtechceu.gtceu.api.capability.ICoverable;
import com.gregtechceu.gtceu.api.cover.CoverDefinition;

import net.minecraft.core.Direction;

public class FluidRegulatorCover extends PumpCover {
    public FluidRegulatorCover(CoverDefinition definition, ICoverable holder, Direction side, int tier, int rate) {
        super(definition, holder, side, tier, rate);
    }
}
