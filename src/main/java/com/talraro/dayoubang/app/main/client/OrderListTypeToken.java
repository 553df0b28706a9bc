/*
 * Gives Gson the full generic type, a list of OrderB.BkListB.DataB, so order-list JSON decodes
 * into typed order items.
 */
package com.talraro.dayoubang.app.main.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

class OrderListTypeToken extends TypeToken<ArrayList<OrderB.BkListB.DataB>>
{
	
	final OrderResponseHandler handler;
	
	OrderListTypeToken(final OrderResponseHandler handler)
	{
		this.handler = handler;
	}
}
