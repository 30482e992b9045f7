// Stand-in for GregTech's item pipe property: its transfer rate.
package com.gregtechceu.gtceu.api.data.chemical.material.properties;

public class ItemPipeProperties {
    private float transferRate;

    /**
     * No priority here, unlike GregTech's, which also takes one.
     */
    public ItemPipeProperties(float transferRate) { this.transferRate = transferRate; }

    public float getTransferRate() { return transferRate; }

    public void setTransferRate(float transferRate) { this.transferRate = transferRate; }

    @Override
    public String toString() { return "item " + transferRate; }
}
