/*
 * Declares a mixin class targeting class_1676 that adds no members.
 */
package net.fabricmc.events;

import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1676.class)
public class ProjectileImpact {
}
