/*
 * Callback contract with separate success, failure-message and exception paths, each taking its
 * own argument type.
 */
package mo.gov.marine.basiclib.support.http.callback;

public interface PreCallback<T> {
	/**
	 * success
	 * @param data
	 */
	void preOnSuccess(T data);
	
	/**
	 * failed
	 */
	void preOnFailed(String errorMsg);
	
	/**
	 * onException
	 */
	void preOnException(Throwable e);
}
