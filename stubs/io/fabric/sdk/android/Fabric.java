/*
 * Stand-in for Fabric, a crash-reporting service not rebuilt here: the Builder builds a Fabric with
 * its kits and with registers it locally.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	private static Fabric singleton;
	private final Kit[] kits;

	Fabric(Kit[] kits) {
		this.kits = kits;
	}

	public static Fabric with(Fabric fabric) {
		singleton = fabric;
		return fabric;
	}

	public static <T extends Kit> T getKit(Class<T> type) {
		for (Kit k : singleton == null ? new Kit[0] : singleton.kits) {
			if (type.isInstance(k))
				return type.cast(k);
		}
		return null;
	}

	public static class Builder {
		private Kit[] kits = new Kit[0];

		/**
		 * The context is ignored, even when null, while the real Fabric.Builder rejects a null
		 * context.
		 */
		public Builder(Context context) {
		}

		public Builder kits(Kit... kits) {
			this.kits = kits;
			return this;
		}

		public Fabric build() {
			return new Fabric(kits);
		}
	}
}
