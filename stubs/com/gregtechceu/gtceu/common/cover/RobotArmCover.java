// Stand-in for GregTech's robot arm cover, a conveyor cover.
package com.gregtechceu.gtceu.common.cover;

import com.gregtechceu.gtceu.api.capability.ICoverable;
import com.gregtechceu.gtceu.api.cover.CoverDefinition;

import net.minecraft.core.Direction;

public class RobotArmCover extends ConveyorCover {
    public RobotArmCover(CoverDefinition definition, ICoverable holder, Direction side, int tier, int rate) {
        super(definition, holder, side, tier, rate);
    }
}
