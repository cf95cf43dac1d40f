/*
 * Fetches departure, arrival, port, company, route and several schedule data sets through the
 * FlightApi singleton, each exposed through its own LiveData of ResultWrapper. Every fetch posts
 * LOADING first, then SUCCESS, FAILURE or ERROR from its callback. Departure and arrival results
 * are also tagged with the local value they were requested with. Only dataDeparture and
 * dataArrival hand back a Cancelable. The getters create the LiveData lazily and the fetch methods
 * call them too, so a view may observe before or after the first fetch.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.flight.FlightApi;
import mo.gov.marine.basiclib.api.flight.dto.CompanyRes;
import mo.gov.marine.basiclib.api.flight.dto.FisherScheduleRes;
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalRes;
import mo.gov.marine.basiclib.api.flight.dto.FlightDepartureRes;
import mo.gov.marine.basiclib.api.flight.dto.PortRes;
import mo.gov.marine.basiclib.api.flight.dto.RouteRes;
import mo.gov.marine.basiclib.api.flight.dto.ScheduleRes;
import mo.gov.marine.basiclib.api.flight.dto.TourScheduleRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.cancelable.Cancelable;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;

public class FlightViewModel extends ViewModel {

    /**
     * There is one LiveData per request type, and each holds only the latest status of that
     * request.
     */
    private MediatorLiveData<ResultWrapper<FlightDepartureRes>> dataDepartureLiveData;
    private MediatorLiveData<ResultWrapper<FlightArrivalRes>> dataArrivalLiveData;
    /**
     * Port, company and route take no request inputs, so each LiveData keeps only the one list
     * last fetched.
     */
    private MediatorLiveData<ResultWrapper<PortRes>> dataPortLiveData;
    private MediatorLiveData<ResultWrapper<CompanyRes>> dataCompanyLiveData;
    private MediatorLiveData<ResultWrapper<RouteRes>> dataRouteLiveData;
    /**
     * Results for every source, destination and company combination share this one LiveData, so a
     * new search replaces the old result.
     */
    private MediatorLiveData<ResultWrapper<ScheduleRes>> dataScheduleLiveData;
    private MediatorLiveData<ResultWrapper<FisherScheduleRes>> dataFisherScheduleLiveData;
    private MediatorLiveData<ResultWrapper<TourScheduleRes>> dataTourScheduleLiveData;
    /**
     * This is kept apart from dataTourScheduleLiveData, so the link and the schedule load and fail
     * independently.
     */
    private MediatorLiveData<ResultWrapper<WebLinkRes>> dataTourScheduleWebLiveData;

    /**
     * Each getter creates its LiveData on first call and returns the same one afterwards. Nothing
     * here synchronizes them, so calls belong on the main thread, where setValue must run anyway.
     */
    public MediatorLiveData<ResultWrapper<FlightDepartureRes>> getDataDepartureLiveData() {
        if (dataDepartureLiveData == null) {
            dataDepartureLiveData = new MediatorLiveData<>();
        }
        return dataDepartureLiveData;
    }

    public MediatorLiveData<ResultWrapper<FlightArrivalRes>> getDataArrivalLiveData() {
        if (dataArrivalLiveData == null) {
            dataArrivalLiveData = new MediatorLiveData<>();
        }
        return dataArrivalLiveData;
    }

    public MediatorLiveData<ResultWrapper<PortRes>> getDataPortLiveData() {
        if (dataPortLiveData == null) {
            dataPortLiveData = new MediatorLiveData<>();
        }
        return dataPortLiveData;
    }


    public MediatorLiveData<ResultWrapper<CompanyRes>> getDataCompanyLiveData() {
        if (dataCompanyLiveData == null) {
            dataCompanyLiveData = new MediatorLiveData<>();
        }
        return dataCompanyLiveData;
    }

    public MediatorLiveData<ResultWrapper<RouteRes>> getDataRouteLiveData() {
        if (dataRouteLiveData == null) {
            dataRouteLiveData = new MediatorLiveData<>();
        }
        return dataRouteLiveData;
    }

    public MediatorLiveData<ResultWrapper<ScheduleRes>> getDataScheduleLiveData() {
        if (dataScheduleLiveData == null) {
            dataScheduleLiveData = new MediatorLiveData<>();
        }
        return dataScheduleLiveData;
    }

    /**
     * Fisher and tour schedules each get their own LiveData, so both can load side by side without
     * overwriting each other.
     */
    public MediatorLiveData<ResultWrapper<FisherScheduleRes>> getDataFisherScheduleLiveData() {
        if (dataFisherScheduleLiveData == null) {
            dataFisherScheduleLiveData = new MediatorLiveData<>();
        }
        return dataFisherScheduleLiveData;
    }

    public MediatorLiveData<ResultWrapper<TourScheduleRes>> getDataTourScheduleLiveData() {
        if (dataTourScheduleLiveData == null) {
            dataTourScheduleLiveData = new MediatorLiveData<>();
        }
        return dataTourScheduleLiveData;
    }

    public MediatorLiveData<ResultWrapper<WebLinkRes>> getDataTourScheduleWebLiveData() {
        if (dataTourScheduleWebLiveData == null) {
            dataTourScheduleWebLiveData = new MediatorLiveData<>();
        }
        return dataTourScheduleWebLiveData;
    }

    /**
     * Returns the Cancelable that FlightApi hands back, so the caller can keep or cancel this
     * request. local is final because the callback captures it.
     */
    public Cancelable dataDeparture(final String local, String language) {
        MediatorLiveData<ResultWrapper<FlightDepartureRes>> liveData = getDataDepartureLiveData();
        // LOADING carries no data, so observers see the previous departures cleared until the
        // response arrives.
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        // Returning the API call directly means the LiveData is already LOADING when the caller
        // gets the handle.
        return FlightApi.getInstance().dataDeparture(local, language, new ApiCallback<FlightDepartureRes>() {
            @Override
            public void onSuccess(FlightDepartureRes res) {
                // The result is tagged with the requested port code, not the language, which only
                // goes to the API. A null res would throw here before anything is posted.
                res.setLocal(local);
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                // errorMsg from the API is passed on as given, and no data accompanies a failure.
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // ExceptionHandle turns the throwable into an object whose message is all that
                // observers receive.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Follows the same flow as dataDeparture, but writes to the arrival LiveData and also returns
     * the request's Cancelable.
     */
    public Cancelable dataArrival(final String local, String language) {
        MediatorLiveData<ResultWrapper<FlightArrivalRes>> liveData = getDataArrivalLiveData();
        // Posting LOADING before the request is sent means observers see it ahead of the outcome.
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        return FlightApi.getInstance().dataArrival(local, language, new ApiCallback<FlightArrivalRes>() {
            @Override
            public void onSuccess(FlightArrivalRes res) {
                // Tagged with the port code as in dataDeparture.
                res.setLocal(local);
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure or error the arrival result is not tagged, since setLocal runs only
                // on success.
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Takes no parameters, so nothing here varies the request, and the result comes back only
     * through the port LiveData.
     */
    public void dataPort() {
        MediatorLiveData<ResultWrapper<PortRes>> liveData = getDataPortLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        FlightApi.getInstance().dataPort(new ApiCallback<PortRes>() {
            @Override
            public void onSuccess(PortRes res) {
                // res is posted as received; unlike departures and arrivals, it gets no tagging.
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // Port errors carry only the handled message, so a view cannot tell the exception
                // type from this value.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Uses the same pattern as dataPort to feed the company LiveData. If a second call is made
     * before the first returns, both callbacks write here and the last to arrive stays.
     */
    public void dataCompany() {
        MediatorLiveData<ResultWrapper<CompanyRes>> liveData = getDataCompanyLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        FlightApi.getInstance().dataCompany(new ApiCallback<CompanyRes>() {
            @Override
            public void onSuccess(CompanyRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // ERROR here, like FAILURE, carries only a message string.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Fetches the route list with no inputs. Like the other void fetches, it gives the caller no
     * way to cancel it.
     */
    public void dataRoute() {
        MediatorLiveData<ResultWrapper<RouteRes>> liveData = getDataRouteLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        FlightApi.getInstance().dataRoute(new ApiCallback<RouteRes>() {
            @Override
            public void onSuccess(RouteRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * All four strings are forwarded unchanged; no format is checked here for them.
     */
    public void dataSchedule(String language, String source, String destination, String company) {
        MediatorLiveData<ResultWrapper<ScheduleRes>> liveData = getDataScheduleLiveData();
        // LOADING is posted with no data before the four strings are sent.
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        // The arguments go to FlightApi in the same order they arrive here.
        FlightApi.getInstance().dataSchedule(language, source, destination, company, new ApiCallback<ScheduleRes>() {
            @Override
            public void onSuccess(ScheduleRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // ERROR marks an exception during the call, as opposed to a FAILURE reported
                // through onFailed.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * language is the only input; a repeated call posts the loading code again before the new result.
     */
    public void dataFisherSchedule(String language) {
        MediatorLiveData<ResultWrapper<FisherScheduleRes>> liveData = getDataFisherScheduleLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        // The callback posts straight to the fisher schedule LiveData captured above.
        FlightApi.getInstance().dataFisherSchedule(language, new ApiCallback<FisherScheduleRes>() {
            @Override
            public void onSuccess(FisherScheduleRes res) {
                // The response is stored as received, and nothing records which language produced
                // it.
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Fetches the tour schedule for one language. Its web link comes from dataTourScheduleWeb,
     * which is a separate request with a separate LiveData.
     */
    public void dataTourSchedule(String language) {
        MediatorLiveData<ResultWrapper<TourScheduleRes>> liveData = getDataTourScheduleLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        // language is the only request input, and the result is not tagged with it, so observers
        // must track which language they asked for.
        FlightApi.getInstance().dataTourSchedule(language, new ApiCallback<TourScheduleRes>() {
            @Override
            public void onSuccess(TourScheduleRes res) {
                // Success posts the response with an empty message, the same shape every fetch
                // here uses.
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Uses WebLinkRes from the notices API, the same type NoticeViewModel uses for its web links.
     * title and language go to the API unchanged.
     */
    public void dataTourScheduleWeb(String title, String language) {
        MediatorLiveData<ResultWrapper<WebLinkRes>> liveData = getDataTourScheduleWebLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        // The result lands in dataTourScheduleWebLiveData, not in the tour schedule LiveData.
        FlightApi.getInstance().dataTourScheduleWeb(title, language, new ApiCallback<WebLinkRes>() {
            @Override
            public void onSuccess(WebLinkRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // As elsewhere, only the handled exception's message reaches observers.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }
}
