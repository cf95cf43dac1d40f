package mo.gov.marine.basiclib.support.http.callback;

/**
 * Result sink for a request: success data, failure message, or thrown error.
 */
public interface ApiCallback<T> {
	/**
	 * success
	 * @param data
	 */
	void onSuccess(T data);
	
	/**
	 * failed
	 */
	void onFailed(String errorMsg);
	
	/**
	 * onException
	 */
	void onException(Throwable e);
}
