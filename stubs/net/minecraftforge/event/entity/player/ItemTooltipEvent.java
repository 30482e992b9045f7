// Stand-in for Forge's tooltip event: an item stack and its tooltip lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public record ItemTooltipEvent(ItemStack itemStack, List<Component> toolTip) implements Event {
    public ItemStack getItemStack() { return itemStack; }

    public List<Component> getToolTip() { return toolTip; }
}
