// Stand-in for GregTech's event that follows material registration.
package com.gregtechceu.gtceu.api.data.chemical.material.event;

import net.minecraftforge.eventbus.api.Event;

public class PostMaterialEvent implements Event {}
