/*
 * Maps a parsed server error body to a DataError for one endpoint.
 */
package com.jalmevel.android.network.error;

import com.jalmevel.android.repositories.data.DataError;

public interface DataErrorParser {
    DataError getDataError(ErrorBody body);
}
