// Stand-in for the game's block entity (the game brings the real one): a parameter only.
package net.minecraft;

public class class_2586 {
}
