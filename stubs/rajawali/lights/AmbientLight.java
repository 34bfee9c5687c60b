// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.lights;

/** A light from everywhere. */
public class AmbientLight extends ALight {
}
