/*
 * Stand-in for the B4A runtime's LayoutValues, handed to the designer scripts (which do not read it).
 */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
