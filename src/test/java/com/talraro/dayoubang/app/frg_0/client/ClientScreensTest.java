package com.talraro.dayoubang.app.frg_0.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.stub.MallServer;

import java.io.PrintStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The three app.frg_0.client screens, each started directly, against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {

	private MallServer mall;

	@Before
	public void startMall() throws Exception {
		mall = new MallServer(0, new PrintStream(OutputStream.nullOutputStream()));
		System.setProperty("mall.url", mall.url());
	}

	@After
	public void stopMall() {
		mall.stop();
		System.clearProperty("mall.url");
	}

	@Test
	public void searchShowsTheMallsProductsAndKeepsTheQueryInItsHistory() {
		SearchA search = Robolectric.buildActivity(SearchA.class, new Intent().putExtra("areaId", "")).setup().get();
		ListView history = (ListView) search.findViewById(R.id.historylistView);
		search.searchEdit.setText("油");
		assertEquals(View.VISIBLE, history.getVisibility());
		search.findViewById(R.id.search_btn).performClick();
		waitFor(() -> search.resultAdapter.getCount() > 0);
		assertEquals(View.GONE, history.getVisibility());
		for (int i = 0; i < search.resultAdapter.getCount(); i++) {
			assertTrue(search.results.get(i).getName().contains("油"));
		}

		// Opened again, the screen offers the query from its history; a tap searches it again.
		SearchA again = Robolectric.buildActivity(SearchA.class, new Intent().putExtra("areaId", "")).setup().get();
		ListView kept = (ListView) again.findViewById(R.id.historylistView);
		again.findViewById(R.id.edt).performClick();
		assertEquals(View.VISIBLE, kept.getVisibility());
		assertEquals(1, kept.getAdapter().getCount());
		assertEquals("油", kept.getAdapter().getItem(0));
		kept.performItemClick(null, 0, 0);
		waitFor(() -> again.resultAdapter.getCount() == search.resultAdapter.getCount());
		assertEquals("油", again.searchEdit.getText().toString());
	}

	@Test
	@Config(shadows = ShenzhenGeocoder.class)
	public void locationListsTheMallsAreasAndReturnsTheLocatedArea() {
		MainA market = Robolectric.buildActivity(MainA.class).setup().get();
		LocationA location = Robolectric.buildActivity(LocationA.class).setup().get();

		location.findViewById(R.id.provincialArea_lay).performClick();
		ListView provinces = popupAfter(null);
		assertEquals("全国", provinces.getAdapter().getItem(0));
		assertEquals("广东省", provinces.getAdapter().getItem(2));
		provinces.performItemClick(null, 2, 2);
		assertEquals("广东省", ((TextView) location.findViewById(R.id.provincialArea_tv)).getText().toString());

		location.findViewById(R.id.cityArea_lay).performClick();
		ListView cities = popupAfter(provinces);
		assertEquals("广州市", cities.getAdapter().getItem(0));
		cities.performItemClick(null, 1, 1);
		assertEquals("深圳市", ((TextView) location.findViewById(R.id.cityArea_tv)).getText().toString());

		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		location.findViewById(R.id.location_btn).performClick();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.54);
		fix.setLongitude(114.05);
		shadowOf(manager).simulateLocation(fix);
		waitFor(() -> location.locatApi);
		assertEquals("广东省深圳市福田区", ((TextView) location.findViewById(R.id.locationAddress)).getText().toString());

		location.findViewById(R.id.back_lay).performClick();
		assertTrue(location.isFinishing());
		assertEquals("深圳市", ((TextView) market.findViewById(R.id.menu_tx)).getText().toString());
		assertEquals("4403", location.code);
	}

	@Test
	public void paymentOffersItsChannelsForTheOrderAndReportsTheWalletsRefusal() {
		OrderB.BkListB.DataB order = new OrderB.BkListB.DataB();
		order.setOrderId("1");
		order.setVersion("0");
		order.setSendTotal("36.00");
		order.setSwiftNumber("S1");
		ActivityController<PaymentTypeA> controller = Robolectric.buildActivity(PaymentTypeA.class,
				new Intent().putExtra("orderData", order)).setup();
		PaymentTypeA pay = controller.get();
		assertEquals("36.00", ((TextView) pay.findViewById(R.id.orderTotalPrice)).getText().toString());

		pay.findViewById(R.id.nextButton).performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(pay).getNextStartedActivity());

		pay.findViewById(R.id.item_1).performClick();
		pay.findViewById(R.id.item_0).performClick();
		assertTrue(((RadioButton) pay.findViewById(R.id.radio_0)).isChecked());
		assertFalse(((RadioButton) pay.findViewById(R.id.radio_1)).isChecked());
		pay.findViewById(R.id.nextButton).performClick();
		// The wallet's answer comes back to this screen.
		Intent reply = shadowOf(pay).getNextStartedActivity();
		assertEquals(PaymentTypeA.class.getName(), reply.getComponent().getClassName());
		controller.newIntent(reply);
		assertEquals("QQ钱包不可用", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
	}

	/** Every location lies in 广东省 深圳市. */
	@Implements(Geocoder.class)
	public static class ShenzhenGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setAdminArea("广东省");
			address.setLocality("深圳市");
			address.setAddressLine(0, "广东省深圳市福田区");
			return Collections.singletonList(address);
		}
	}

	/** The list of the popup shown after the one that held previous. */
	private static ListView popupAfter(ListView previous) {
		waitFor(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return p != null && p.isShowing() && p.getContentView() != previous;
		});
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
