// Stand-in for Amazon GameCircle's pop-up settings.
package com.amazon.ags.html5.overlay;

public enum PopUpPrefs {
	INSTANCE;

	boolean bEnabled = true;

	public void disable() {
		bEnabled = false;
	}

	public boolean isEnabled() {
		return bEnabled;
	}
}
