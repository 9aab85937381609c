package com.android.base.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Hands on the envelope's data when its code says success, else an error with its code and message.
 */
public class DataFunction<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(BaseResponse<T> response) {
        // Only 0 is success; any other code, negative ones included, becomes an ApiException.
        if (response.code == 0) {
            // A success reply with no data still ends in an error, since Observable.just refuses
            // null.
            return Observable.just(response.data);
        }
        return Observable.error(new ApiException(response.code, response.message));
    }

    public static class ApiException extends RuntimeException {
        /**
         * Kept so callers can tell replies apart, e.g. 401.
         */
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
