/*
 * Applies configured pipe throughput multipliers to GregTech materials and registers a tooltip
 * handler. The constructor loads the multipliers, listens for PostMaterialEvent on the mod bus and
 * registers TooltipHandler on the Forge bus. When the event fires, every registered material with
 * a fluid-pipe or item-pipe property has that rate scaled in place, and the number of changed
 * materials is logged.
 */
package com.lorvidex.gtratingconfig;

import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.api.data.chemical.material.event.PostMaterialEvent;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.FluidPipeProperties;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.ItemPipeProperties;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.PropertyKey;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GTRatingConfig.MODID)
public class GTRatingConfig {
    public static final String MODID = "gtratingconfig";
    private static final Logger LOGGER = LogUtils.getLogger();

    public GTRatingConfig() {
        // Loads the config before any listener is registered, so later getter calls reuse the
        // cached values.
        RatingConfig.load();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::onPostMaterial);
        MinecraftForge.EVENT_BUS.register(new TooltipHandler());
    }

    private void onPostMaterial(PostMaterialEvent event) {
        double fc = RatingConfig.fluidPipeMult();
        double ic = RatingConfig.itemPipeMult();
        // With both multipliers at 1.0 nothing would change, so the material loop is skipped.
        if (fc == 1.0 && ic == 1.0) return;

        int fluidCount = 0;
        int itemCount  = 0;
        for (Material mat : GTCEuAPI.materialManager.getRegisteredMaterials()) {
            // Each kind is skipped when its own multiplier is 1.0, so the logged counts include
            // only changed materials.
            if (fc != 1.0 && mat.hasProperty(PropertyKey.FLUID_PIPE)) {
                FluidPipeProperties prop = mat.getProperty(PropertyKey.FLUID_PIPE);
                // Rounded to the nearest integer and floored at 1. For example, 100 x 0.333 = 33.3
                // gives 33, and 5 x 0.05 = 0.25 gives 0, which is raised to 1.
                prop.setThroughput(Math.max(1, (int) Math.round(prop.getThroughput() * fc)));
                fluidCount++;
            }
            if (ic != 1.0 && mat.hasProperty(PropertyKey.ITEM_PIPE)) {
                ItemPipeProperties prop = mat.getProperty(PropertyKey.ITEM_PIPE);
                // The item rate is a float and is scaled without rounding or a floor, so 0.25 x
                // 2.0 gives 0.5.
                prop.setTransferRate(prop.getTransferRate() * (float) ic);
                itemCount++;
            }
        }
        LOGGER.info("[GT Rating Config] Fluid pipes x{} ({} materiaux), Item pipes x{} ({} materiaux)",
            fc, fluidCount, ic, itemCount);
    }

}
