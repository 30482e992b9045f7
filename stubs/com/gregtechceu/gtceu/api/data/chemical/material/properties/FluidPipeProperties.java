// Stand-in for GregTech's fluid pipe property: throughput in mB/t.
package com.gregtechceu.gtceu.api.data.chemical.material.properties;

public class FluidPipeProperties {
    private int throughput;

    public FluidPipeProperties(int throughput) { this.throughput = throughput; }

    public int getThroughput() { return throughput; }

    public void setThroughput(int throughput) { this.throughput = throughput; }

    @Override
    public String toString() { return "fluid " + throughput; }
}
