// Stand-in for GregTech's material property keys.
package com.gregtechceu.gtceu.api.data.chemical.material.properties;

/**
 * Keys carry no name or type, unlike GregTech's.
 */
public final class PropertyKey<T> {
    public static final PropertyKey<FluidPipeProperties> FLUID_PIPE = new PropertyKey<>();
    public static final PropertyKey<ItemPipeProperties>  ITEM_PIPE  = new PropertyKey<>();
}
