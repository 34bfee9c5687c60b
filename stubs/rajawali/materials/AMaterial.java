// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

/** How a surface takes light. */
public abstract class AMaterial {
}
