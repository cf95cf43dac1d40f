/*
 * Shared integer status codes; loading uses -102, distinct from the other three.
 */
package mo.gov.marine.basiclib.support.http.wrapper;

public interface ResultStatus {
	int SUCCESS = 1;
	int FAILURE = 0;
	int ERROR = -1;
	int LOADING = -102;
}
