// Stand-in for GregTech's cover type.
package com.gregtechceu.gtceu.api.cover;

public class CoverDefinition {}
