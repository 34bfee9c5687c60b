// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

/** A lit, matt material. */
public class DiffuseMaterial extends AMaterial {

	protected int mAmbientColor;
	protected float mAmbientIntensity;

	public void setAmbientColor(int color) {
		mAmbientColor = color;
	}

	public void setAmbientIntensity(float intensity) {
		mAmbientIntensity = intensity;
	}
}
