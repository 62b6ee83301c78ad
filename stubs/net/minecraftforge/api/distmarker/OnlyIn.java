// Stand-in for Forge 47: marks code for one side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
