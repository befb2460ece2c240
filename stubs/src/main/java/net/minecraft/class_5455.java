// Stand-in for RegistryAccess.
package net.minecraft;

public interface class_5455 {}
