/*
 * Declares the server's HTTP endpoints as Retrofit suspend functions, which are called from
 * coroutines. Paths resolve against the base URL that ApiServiceFactory picks, and that factory
 * also adds the user's token header to each call. Every reply is a BaseResult wrapper around its
 * payload, and every POST sends its arguments as form fields.
 */
package api

import com.e.debugger.data.AdConfig
import com.e.debugger.data.AppVersionInfo
import com.e.debugger.data.BaseResult
import com.e.debugger.data.Feedback
import com.e.debugger.data.OrderParams
import com.e.debugger.data.Product
import com.e.debugger.data.ProtocolInfo
import com.e.debugger.data.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @GET("app/protocol")
    suspend fun getProtocolInfo(): BaseResult<ProtocolInfo>

    @GET("app/adConfig")
    suspend fun getAdConfig(): BaseResult<AdConfig>

    @GET("app/version")
    suspend fun getAppVersion(): BaseResult<AppVersionInfo>

    @FormUrlEncoded
    @POST("ui/upload")
    suspend fun upload(
        @Field("configs") configs: String,
        @Field("names") names: String,
        @Field("orientations") orientations: String
    ): BaseResult<Int>

    /**
     * Reports the ad with this id as shown; reportAdClick below sends the same kind of id for a
     * click.
     */
    @FormUrlEncoded
    @POST("ad/exhibit")
    suspend fun reportExhibit(@Field("id") id: Int): BaseResult<Int>

    @FormUrlEncoded
    @POST("ad/click")
    suspend fun reportAdClick(@Field("id") id: Int): BaseResult<Int>

    /** loginType 1 QQ (openid and access token), 2 WeChat (the authorisation code as accessToken). */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("loginType") loginType: Int,
        @Field("openId") openId: String,
        @Field("accessToken") accessToken: String
    ): BaseResult<User>

    @GET("user/info")
    suspend fun getUserInfo(): BaseResult<User>

    /**
     * The access token is sent in the form body here, in addition to the token header that every
     * call carries.
     */
    @FormUrlEncoded
    @POST("user/logout")
    suspend fun logout(@Field("accessToken") accessToken: String): BaseResult<Boolean>

    @FormUrlEncoded
    @POST("user/sync")
    suspend fun syncSettings(@Field("accessToken") accessToken: String): BaseResult<Boolean>

    @FormUrlEncoded
    @POST("feedback/submit")
    suspend fun submitFeedback(@Field("content") content: String): BaseResult<Boolean>

    @GET("feedback/list")
    suspend fun getFeedbacks(): BaseResult<ArrayList<Feedback>>

    @GET("product/list")
    suspend fun getProductData(): BaseResult<ArrayList<Product>>

    /**
     * Creates an order from a product id and a payment type; checkOrder later asks about an order
     * by its id string.
     */
    @FormUrlEncoded
    @POST("order/create")
    suspend fun getOrderParams(@Field("goodsId") goodsId: Int, @Field("payType") payType: Int): BaseResult<OrderParams>

    @FormUrlEncoded
    @POST("order/check")
    suspend fun checkOrder(@Field("orderId") orderId: String): BaseResult<Boolean>
}
