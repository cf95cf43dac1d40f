/*
 * Converts failed Retrofit responses and request throwables into ResponseThrowable objects that
 * carry an ERROR code and a user-facing message. HTTP error bodies are parsed as JSON with Gson.
 * Other throwables are sorted by type into server, parse, network, SSL or unknown categories, with
 * messages taken from string resources via MSKit's context.
 */
package mo.gov.marine.basiclib.support.http.error;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.net.ssl.SSLHandshakeException;

import mo.gov.marine.basiclib.MSKit;
import mo.gov.marine.basiclib.R;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandle {
	
	/**
	 * Starts from an HTTP_ERROR default. A non-empty body replaces it with whatever Gson parses,
	 * and an empty or unreadable body gets UNKNOWN with the generic HTTP message.
	 */
	public static ResponseThrowable handleException(Response response){
		String errorBody = null;
		ResponseThrowable ex = new ResponseThrowable(new Exception(),ERROR.HTTP_ERROR);
		try {
			errorBody = Objects.requireNonNull(response.errorBody()).string();
		} catch (IOException e) {
		}
		try {
			if(!TextUtils.isEmpty(errorBody)) {
				ex = new Gson().fromJson(errorBody, ResponseThrowable.class);
			}else{
				ex.setCode(ERROR.UNKNOWN);
				ex.setMessage(MSKit.getContext().getString(R.string.http_error));
			}
		} catch (Exception e1) {
			// Gson threw before assigning, so the default throwable keeps HTTP_ERROR and the raw
			// body text becomes its message.
			ex.setMessage(errorBody);
		}
		return ex;
	};
	
	/**
	 * Matches by type in order. An HttpException always ends with code HTTP_ERROR even if the
	 * parsed body held another code, and it keeps its parsed message unless that message is empty.
	 */
	public static ResponseThrowable handleException(Throwable e) {
		ResponseThrowable ex;
		if (e instanceof HttpException) {
			ResponseBody errorBody = ((HttpException) e).response().errorBody();
			ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
			if (errorBody != null) {
				try {
					ex = new Gson().fromJson(errorBody.string(), ResponseThrowable.class);
				} catch (Exception e1) {
				}
			}
			// Gson can return null without throwing, so this restores the default.
			if (ex == null) {
				ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
			}
			ex.setCode(ERROR.HTTP_ERROR);
			if(TextUtils.isEmpty(ex.getMessage())) {
				ex.setMessage(MSKit.getContext().getString(R.string.http_error));
			}
			
			return ex;
		} else if (e instanceof ServerException) {
			ServerException resultException = (ServerException) e;
			ex = new ResponseThrowable(resultException, resultException.code);
			ex.setMessage(resultException.message);
			return ex;
		} else if (e instanceof JsonParseException
				|| e instanceof JSONException) {
			ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
			ex.setMessage(MSKit.getContext().getString(R.string.parse_error));
			return ex;
		} else if (e instanceof ConnectException|| e instanceof SocketTimeoutException
				||e instanceof UnknownHostException) {
			ex = new ResponseThrowable(e, ERROR.NET_WORD_ERROR);
			ex.setMessage(MSKit.getContext().getString(R.string.network_error));
			return ex;
		} else if (e instanceof SSLHandshakeException) {
			ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
			ex.setMessage(MSKit.getContext().getString(R.string.ssl_error));
			return ex;
		} else {
			ex = new ResponseThrowable(e, ERROR.UNKNOWN);
			ex.setMessage(MSKit.getContext().getString(R.string.http_error));
			return ex;
		}
	}
	
	/**
	 * Non-static inner class, so creating one needs an ExceptionHandle instance; its code and
	 * message are copied straight into the result.
	 */
	class ServerException extends RuntimeException {
		int code;
		String message;
	}
	
	public interface ERROR {
		int UNKNOWN = 1000;
		int PARSE_ERROR = 1001;
		int NET_WORD_ERROR = 1002;
		int HTTP_ERROR = 1003;
		int SSL_ERROR = 1005;
	}
}
