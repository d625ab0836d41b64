/*
 * A single constant that EmitAdapter returns unchanged, while it turns any other sink answer into
 * UnitValue.
 */
package unnamed;

public enum SuspensionMarker {
    COROUTINE_SUSPENDED
}
