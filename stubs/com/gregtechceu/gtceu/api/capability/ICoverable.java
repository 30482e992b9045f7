// Stand-in for GregTech's cover holder.
package com.gregtechceu.gtceu.api.capability;

public interface ICoverable {}
