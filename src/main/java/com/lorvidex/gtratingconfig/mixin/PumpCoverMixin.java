package com.lorvidex.gtratingconfig.mixin;

import com.gregtechceu.gtceu.common.cover.FluidRegulatorCover;
import com.lorvidex.gtratingconfig.RatingConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Meme strategie que ConveyorCoverMixin : scale maxFluidTransferRate + transferRate a la fin du
 * constructeur.
 *
 * Exclut FluidRegulatorCover (sous-classe de PumpCover) : cette injection TAIL s'executerait
 * sinon aussi a la construction d'un regulateur, dont le debit reste inchange.
 */
@Mixin(targets = "com.gregtechceu.gtceu.common.cover.PumpCover", remap = false)
public abstract class PumpCoverMixin {

    @Shadow @Final @Mutable
    public int maxFluidTransferRate;

    @Shadow
    protected int transferRate;

    @Inject(method = "<init>(Lcom/gregtechceu/gtceu/api/cover/CoverDefinition;" +
                     "Lcom/gregtechceu/gtceu/api/capability/ICoverable;" +
                     "Lnet/minecraft/core/Direction;II)V",
            at = @At("TAIL"))
    private void gtrc$scaleRate(CallbackInfo ci) {
        // A regulator returns before any scaling, so both its fields keep their constructor
        // values.
        if ((Object) this instanceof FluidRegulatorCover) return;
        double m = RatingConfig.pumpMult();
        if (m == 1.0) return;
        // Same truncation and floor of 1 as the conveyor. For example, 1280 x 1.5 gives 1920, and
        // 1280 x 0.0001 = 0.128 becomes 1.
        maxFluidTransferRate = Math.max(1, (int) (maxFluidTransferRate * m));
        // The cap is scaled first, so a scaled rate above the new cap is cut down to it. A rate of
        // 0 stays 0.
        if (transferRate > 0) {
            transferRate = Math.min(Math.max(1, (int) (transferRate * m)), maxFluidTransferRate);
        }
    }
}
