// Stand-in for Forge's registries: item ids by item.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Unregistered items give null from getKey here; Forge's registry returns its default key.
 */
public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static final class Registry<T> extends HashMap<T, ResourceLocation> {
        public ResourceLocation getKey(T value) { return get(value); }
    }
}
