// Stand-in for an obfuscated third-party SDK that no registry serves; LoadActivity calls it once.
// It is not rebuilt here: m does nothing, so the app's own start goes on as before.
package sfyx.qxmb.akv.d;

import android.content.Context;

public class d {
	public static void m(Context context) {
	}
}
