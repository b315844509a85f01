/*
 * Stand-in for Google Play Billing, a service not rebuilt here. It connects, answers queries with
 * the purchases it holds (none, unless a test's own call adds one), acknowledges a purchase it
 * holds and answers a purchase flow unpaid. Each event goes to <ev>_... on the main looper, with
 * the sender that the call returned.
 */
package anywheresoftware.b4a.objects;

import com.android.billingclient.api.Purchase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class BillingClientWrapper {
	private static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
	/** The purchases this stand-in holds. */
	public static final java.util.List<Purchase> purchases = new ArrayList<Purchase>();
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}

	private Object raise(final String event, final Object... args) {
		final Object sender = new Object();
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, eventName + "_" + event, args);
			}
		}, 0);
		return sender;
	}

	private static BillingResultWrapper result(int code) {
		return AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), code);
	}

	private static List list(java.util.List<Purchase> items) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(items));
	}

	public Object ConnectIfNeeded(BA ba) {
		return raise("connected", result(OK));
	}

	public Object QueryPurchases(BA ba, String type) {
		// The type argument is ignored here, so every held purchase is listed; Play Billing lists
		// only the purchases of the product type asked for.
		return raise("purchasesquerycompleted", result(OK), list(purchases));
	}

	public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) throws Exception {
		for (Purchase p : purchases) {
			if (p.getPurchaseToken().equals(purchaseToken)) {
				p.acknowledge();
				return raise("acknowledgecompleted", result(OK));
			}
		}
		return raise("acknowledgecompleted", result(ITEM_NOT_OWNED));
	}

	/** Nothing is paid here: the flow ends as the user cancelled it. */
	public BillingResultWrapper LaunchBillingFlow(BA ba, String productId) {
		raise("purchasesupdated", result(USER_CANCELED), list(new ArrayList<Purchase>()));
		return result(OK);
	}

	public static class BillingResultWrapper extends AbsObjectWrapper<Integer> {
		public boolean getIsSuccess() {
			return getObject() == OK;
		}
	}


	public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
		public String getSku() {
			return getObject().getProducts().get(0);
		}

		public int getPurchaseState() {
			return getObject().getPurchaseState();
		}

		public boolean getIsAcknowledged() {
			return getObject().isAcknowledged();
		}

		public String getPurchaseToken() {
			return getObject().getPurchaseToken();
		}
	}
}
