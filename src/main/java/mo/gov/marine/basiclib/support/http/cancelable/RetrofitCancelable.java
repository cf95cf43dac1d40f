package mo.gov.marine.basiclib.support.http.cancelable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Cancelable that holds the Observable passed in at construction.
 */
public class RetrofitCancelable implements Cancelable {
	private final Observable observable;
	
	public RetrofitCancelable(Observable observable) {
		this.observable = observable;
	}
	
	@Override
	public void cancel() {
		observable.unsubscribeOn(Schedulers.io());
	}
}
