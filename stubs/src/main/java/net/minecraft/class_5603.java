// Stand-in for PartPose.
package net.minecraft;

public record class_5603(float x, float y, float z, float xRot, float yRot, float zRot) {}
