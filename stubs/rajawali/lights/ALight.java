// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.lights;

/** A light's power and colour. */
public abstract class ALight {

	protected float mPower = 0.5f;
	protected float[] mColor = { 1, 1, 1 };

	public void setPower(float power) {
		mPower = power;
	}

	public float getPower() {
		return mPower;
	}

	public void setColor(float r, float g, float b) {
		mColor = new float[] { r, g, b };
	}
}
