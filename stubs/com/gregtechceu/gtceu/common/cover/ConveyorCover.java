// Stand-in for GregTech's conveyor module cover.
package com.gregtechceu.gtceu.common.cover;

import com.gregtechceu.gtceu.api.capability.ICoverable;
import com.gregtechceu.gtceu.api.cover.CoverDefinition;

import net.minecraft.core.Direction;

public class ConveyorCover {
    public final int maxItemTransferRate;
    protected int transferRate;

    /**
     * Ignores definition, holder, side and tier, which GregTech's covers keep.
     */
    public ConveyorCover(CoverDefinition definition, ICoverable holder, Direction side, int tier, int rate) {
        this.maxItemTransferRate = rate;
        this.transferRate        = rate;
    }

    @Override
    public String toString() { return "max " + maxItemTransferRate + ", rate " + transferRate; }
}
