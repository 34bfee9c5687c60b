// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.lights;

/** A light from one direction. */
public class DirectionalLight extends ALight {

	protected float[] mDirection;

	public DirectionalLight(float x, float y, float z) {
		setDirection(x, y, z);
	}

	public void setDirection(float x, float y, float z) {
		mDirection = new float[] { x, y, z };
	}
}
