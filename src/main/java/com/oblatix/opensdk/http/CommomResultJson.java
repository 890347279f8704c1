/*
 * Read-only holder for a JSON result element, exposed through getResult.
 */
package com.oblatix.opensdk.http;

import com.google.gson.JsonElement;

public class CommomResultJson {

	public JsonElement getResult() {
		return result;
	}


	private JsonElement result;

}
