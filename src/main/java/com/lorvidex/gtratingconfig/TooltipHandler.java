package com.lorvidex.gtratingconfig;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tooltip des covers scales (Conveyor Module, Robot Arm, Electric Pump). Remplace le
 * 1er argument des lignes de debit GregTech par la valeur multipliee par la config.
 */
public final class TooltipHandler {

    /**
     * Only lines with these translation keys are rescaled, always through their first argument.
     * Every other tooltip line is left as is.
     */
    private static final String K_ITEM        = "gtceu.universal.tooltip.item_transfer_rate";
    private static final String K_ITEM_STACKS = "gtceu.universal.tooltip.item_transfer_rate_stacks";
    private static final String K_FLUID       = "gtceu.universal.tooltip.fluid_transfer_rate";

    private static final Set<String> ITEM_KEYS  = Set.of(K_ITEM, K_ITEM_STACKS);
    private static final Set<String> FLUID_KEYS = Set.of(K_FLUID);

    // Locale.ROOT : format independant de la langue du joueur.
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getInstance(Locale.ROOT);

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        if (rl == null) return;
        String id = rl.toString();

        double mult;
        Set<String> keys;
        // Ids are matched by substring in this order. An id matching none of them leaves the
        // tooltip untouched.
        if (id.contains("conveyor_module")) {
            mult = RatingConfig.conveyorMult();
            keys = ITEM_KEYS;
        } else if (id.contains("robot_arm")) {
            mult = RatingConfig.robotArmMult();
            keys = ITEM_KEYS;
        } else if (id.contains("electric_pump")) {
            mult = RatingConfig.pumpMult();
            keys = FLUID_KEYS;
        } else {
            return;
        }
        if (mult == 1.0) return;

        List<Component> tip = event.getToolTip();
        for (int i = 0; i < tip.size(); i++) {
            // Only lines built from a translation key carry the rate argument. Literal text lines
            // are skipped.
            if (!(tip.get(i).m_214077_() instanceof TranslatableContents tc)) continue;
            if (!keys.contains(tc.m_237508_())) continue;
            Object[] args = tc.m_237523_();
            if (args == null || args.length == 0) continue;
            Object scaled = scaleArg(args[0], mult);
            if (scaled == null) continue;
            // The arguments are copied rather than edited in place. The line is then replaced by a
            // new translatable component with the same key.
            Object[] newArgs = args.clone();
            newArgs[0] = scaled;
            tip.set(i, Component.m_237110_(tc.m_237508_(), newArgs));
        }
    }

    /**
     * Met a l'echelle l'argument du debit (minimum 1). Nombre -> entier ; chaine -> chiffres
     * extraits puis reformates. null si non reconnu ou invalide (ligne laissee telle quelle).
     */
    private static Object scaleArg(Object arg, double mult) {
        if (arg instanceof Number n) {
            // Truncated as the cover mixins do, and floored at 1. For example, 8 x 0.7 = 5.6 gives 5,
            // 8 x 0.1 = 0.8 gives 1, and 16 x 2.5 gives 40.
            return Math.max(1, (int) (n.doubleValue() * mult));
        } else if (arg instanceof CharSequence cs) {
            String raw = cs.toString();
            StringBuilder digits = new StringBuilder(raw.length());
            for (int i = 0; i < raw.length(); i++) {
                char c = raw.charAt(i);
                if (c >= '0' && c <= '9') digits.append(c);
            }
            if (digits.length() == 0) return null;
            try {
                long base = Long.parseLong(digits.toString());
                long scaled = Math.max(1L, (long) (base * mult));
                return NUMBER_FORMAT.format(scaled);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }
}
