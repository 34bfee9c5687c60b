// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

/** An unlit material: texture or plain colour. */
public class SimpleMaterial extends AMaterial {

	protected boolean mUseColor = true;

	public void setUseColor(boolean useColor) {
		mUseColor = useColor;
	}
}
