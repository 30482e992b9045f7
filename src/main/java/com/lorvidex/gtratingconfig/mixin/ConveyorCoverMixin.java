/*
 * Scales ConveyorCover rates at the end of its five-argument constructor. It uses the robot arm
 * multiplier when the instance is a RobotArmCover, and the conveyor multiplier otherwise.
 */
package com.lorvidex.gtratingconfig.mixin;

import com.gregtechceu.gtceu.common.cover.RobotArmCover;
import com.lorvidex.gtratingconfig.RatingConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scale le debit de ConveyorCover a la fin du constructeur : maxItemTransferRate (final,
 * d'ou @Mutable) et transferRate. RobotArmCover etant une sous-classe, il passe aussi ici
 * et utilise son propre multiplicateur.
 */
@Mixin(targets = "com.gregtechceu.gtceu.common.cover.ConveyorCover", remap = false)
public abstract class ConveyorCoverMixin {

    @Shadow @Final @Mutable
    public int maxItemTransferRate;

    @Shadow
    protected int transferRate;

    @Inject(method = "<init>(Lcom/gregtechceu/gtceu/api/cover/CoverDefinition;" +
                     "Lcom/gregtechceu/gtceu/api/capability/ICoverable;" +
                     "Lnet/minecraft/core/Direction;II)V",
            at = @At("TAIL"))
    private void gtrc$scaleRate(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class has no compile-time relation
        // to RobotArmCover.
        boolean isRobotArm = (Object) this instanceof RobotArmCover;
        double m = isRobotArm ? RatingConfig.robotArmMult() : RatingConfig.conveyorMult();
        if (m == 1.0) return;
        // Truncated and floored at 1, so 8 x 0.7 = 5.6 gives 5.
        maxItemTransferRate = Math.max(1, (int) (maxItemTransferRate * m));
        // A zero rate stays zero instead of being raised to 1.
        if (transferRate > 0) {
            // Clamped to the new maximum. With max 16 and rate 16 at x2.5, both become 40.
            transferRate = Math.min(Math.max(1, (int) (transferRate * m)), maxItemTransferRate);
        }
    }
}
