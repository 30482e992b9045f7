// Stand-in for GregTech's pump cover.
package com.gregtechceu.gtceu.common.cover;

import com.gregtechceu.gtceu.api.capability.ICoverable;
import com.gregtechceu.gtceu.api.cover.CoverDefinition;

import net.minecraft.core.Direction;

public class PumpCover {
    public final int maxFluidTransferRate;
    protected int transferRate;

    /**
     * Definition, holder, side and tier are ignored, unlike GregTech.
     */
    public PumpCover(CoverDefinition definition, ICoverable holder, Direction side, int tier, int rate) {
        this.maxFluidTransferRate = rate;
        this.transferRate         = rate;
    }

    @Override
    public String toString() { return "max " + maxFluidTransferRate + ", rate " + transferRate; }
}
