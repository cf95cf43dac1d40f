/*
 * Single-method contract that lets a caller cancel an operation.
 */
package mo.gov.marine.basiclib.support.http.cancelable;

public interface Cancelable {
	/**
	 * cancel
	 */
	void cancel();
}
