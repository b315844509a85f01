/*
 * Stand-in for the B4A runtime's RuntimePermissions (created, not called).
 */
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
