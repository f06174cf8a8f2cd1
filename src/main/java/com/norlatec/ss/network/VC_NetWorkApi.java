/*
 * Declares the two GET endpoints. Each takes the encoded request string as the "request" query
 * parameter and returns an RxJava Observable of the wrapped entity, with paths resolved against
 * the Retrofit base URL.
 */
package com.norlatec.ss.network;

import com.norlatec.ss.entity.VC_BaseEntity;
import com.norlatec.ss.entity.VC_TotalCircleEntity;
import com.norlatec.ss.entity.VC_UserEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VC_NetWorkApi {

    @GET("getUserData")
    Observable<VC_BaseEntity<VC_UserEntity>> getUserData(@Query("request") String request);

    @GET("getCircleData")
    Observable<VC_BaseEntity<VC_TotalCircleEntity>> getCircleData(@Query("request") String request);
}
