// Stand-in for the game's sprite provider (not the real game): the stand-in draws no sprites.
package net.minecraft;

public interface class_4002 {
}
