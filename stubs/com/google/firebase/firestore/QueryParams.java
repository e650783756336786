// Stand-in for Cloud Firestore (not served): the gRPC call options its calls are made with.
package com.google.firebase.firestore;

import io.grpc.CallOptions;

public final class QueryParams {

    public final CallOptions options;

    public QueryParams(CallOptions options) {
        this.options = options;
    }
}
