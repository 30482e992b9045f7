// Stand-in for the game, Forge and GregTech: runs the mod as they would and prints what comes out.
package standin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.api.data.chemical.material.event.PostMaterialEvent;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.FluidPipeProperties;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.ItemPipeProperties;
import com.gregtechceu.gtceu.api.data.chemical.material.properties.PropertyKey;
import com.gregtechceu.gtceu.common.cover.ConveyorCover;
import com.gregtechceu.gtceu.common.cover.FluidRegulatorCover;
import com.gregtechceu.gtceu.common.cover.PumpCover;
import com.gregtechceu.gtceu.common.cover.RobotArmCover;
import com.lorvidex.gtratingconfig.GTRatingConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public final class Game {
    public static void main(String[] args) throws Exception {
        // Forge sets the game folder, then constructs the mod.
        FMLPaths.setGameDir(Path.of(args[0]));
        // Forge would find and build the mod through its @Mod scan; here it is constructed
        // directly.
        new GTRatingConfig();

        System.out.println("Pipes at PostMaterialEvent (before -> after):");
        Material wood = new Material("wood"), tin = new Material("tin"), steel = new Material("steel");
        wood.setProperty(PropertyKey.FLUID_PIPE, new FluidPipeProperties(10));
        tin.setProperty(PropertyKey.ITEM_PIPE, new ItemPipeProperties(1));
        steel.setProperty(PropertyKey.FLUID_PIPE, new FluidPipeProperties(40));
        steel.setProperty(PropertyKey.ITEM_PIPE, new ItemPipeProperties(0.5f));
        List<Material> materials = List.of(wood, tin, steel, new Material("iron"));
        GTCEuAPI.materialManager.addAll(materials);
        List<String> before = materials.stream().map(String::valueOf).toList();
        FMLJavaModLoadingContext.get().getModEventBus().post(new PostMaterialEvent());
        for (int i = 0; i < materials.size(); i++) System.out.println("  " + before.get(i) + " -> " + materials.get(i));

        System.out.println("Covers built (cover and rate given: max, rate):");
        for (int rate : new int[] {0, 15, 1280}) {
            // Covers get null definition, holder and side, which these constructors ignore.
            for (Object cover : List.of(new ConveyorCover(null, null, null, 1, rate), new RobotArmCover(null, null, null, 1, rate),
                                        new PumpCover(null, null, null, 1, rate), new FluidRegulatorCover(null, null, null, 1, rate))) {
                System.out.println("  " + cover.getClass().getSimpleName() + " " + rate + ": " + cover);
            }
        }

        System.out.println("Tooltips at ItemTooltipEvent, given: " + tooltip());
        for (String id : List.of("lv_conveyor_module", "lv_robot_arm", "lv_electric_pump", "lv_electric_motor")) {
            Item item = new Item();
            // The id comes from a plain map put, not from Forge registration.
            ForgeRegistries.ITEMS.put(item, new ResourceLocation("gtceu", id));
            List<Component> tip = tooltip();
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), tip));
            System.out.println("  gtceu:" + id + ": " + tip);
        }
    }

    /** Rates as a number and as text, a plain line and a line of another key. */
    private static List<Component> tooltip() {
        return new ArrayList<>(List.of(Component.m_237110_("gtceu.universal.tooltip.item_transfer_rate", 8),
            Component.m_237110_("gtceu.universal.tooltip.fluid_transfer_rate", "1,280"),
            new Component("Plain text"), Component.m_237110_("gtceu.universal.tooltip.voltage_in", 32, "LV")));
    }
}
