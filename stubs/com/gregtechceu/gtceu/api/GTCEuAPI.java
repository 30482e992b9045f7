// Stand-in for GregTech's API entry: its registry of materials.
package com.gregtechceu.gtceu.api;

import java.util.ArrayList;
import java.util.List;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;

public final class GTCEuAPI {
    public static final MaterialManager materialManager = new MaterialManager();

    public static final class MaterialManager extends ArrayList<Material> {
        public List<Material> getRegisteredMaterials() { return this; }
    }
}
