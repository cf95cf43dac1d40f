package mo.gov.marine.basiclib.support.http.cancelable;

import io.reactivex.disposables.Disposable;

/**
 * Cancelable that disposes the subscription passed in at construction.
 */
public class RetrofitCancelable implements Cancelable {
	private final Disposable disposable;
	
	public RetrofitCancelable(Disposable disposable) {
		this.disposable = disposable;
	}
	
	@Override
	public void cancel() {
		disposable.dispose();
	}
}
