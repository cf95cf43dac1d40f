/*
 * Background task whose result is whatever the newVersion field currently holds.
 */
package mo.gov.marine.basiclib.util;

import android.os.AsyncTask;

public class VersionChecker extends AsyncTask<String, String, String> {
	
	private String newVersion;
	
	@Override
	protected String doInBackground(String... values) {
		return newVersion;
	}
}
